/*
 * Exercises the manager on the on-prem configuration: resolving one URI to an item's domain,
 * service, relative path and federated-search sources, the domain-not-found message, and grouping
 * URI arrays into a map keyed by item, in a strict mode that throws and a lenient mode that drops
 * bad URIs.
 */
package com.lanvebex.i3dxdomain.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryDomainNotFoundException;
import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryException;
import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryInvalidURIException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Runs without the environment variables, so on the on-prem files. */
class i3DXDomainRegistryManagerTest {

	/**
	 * This initializer is the only code that can throw here, which is why the constructor declares
	 * i3DXDomainRegistryException.
	 */
	private final i3DXDomainRegistryManager _manager = i3DXDomainRegistryManager.getInstance();

	i3DXDomainRegistryManagerTest() throws i3DXDomainRegistryException {
	}

	@Test
	void resolvesURIToItemOfOnPremFile() throws Exception {
		i3DXDomainRegistryItem parts = _manager.getDomainRegistryItemFromURI("i3dx:parts!res1");
		assertEquals("parts", parts.getDomain());
		assertEquals("partservice", parts.getService());
		assertEquals("/api/parts", parts.getRelativePath());
		i3DXDomainRegistryItem docs = _manager.getDomainRegistryItemFromURI("i3dx:docs!res1");
		assertEquals("docservice", docs.getService());
		assertNull(docs.getRelativePath());
	}

	@Test
	void unknownDomainIsNotFound() {
		// The message names only the domain part of the URI, not the whole string.
		assertEquals("nodomain cannot be found", assertThrows(i3DXDomainRegistryDomainNotFoundException.class,
				() -> _manager.getDomainRegistryItemFromURI("i3dx:nodomain!res1")).getMessage());
	}

	@Test
	void groupsURIsByItemOnce() throws Exception {
		// The repeated parts res1 appears once in its list, and each list keeps the order the URIs
		// were given.
		Map<i3DXDomainRegistryItem, List<String>> grouped = _manager.getDomainRegistryItemsFromURIs(
				new String[] { "i3dx:parts!res1", "i3dx:docs!res1", "i3dx:parts!res2", "i3dx:parts!res1" });
		assertEquals(2, grouped.size());
		// The lookup key is an item resolved from another resource id, so items of one domain must
		// be equal as map keys.
		assertEquals(Arrays.asList("i3dx:parts!res1", "i3dx:parts!res2"),
				grouped.get(_manager.getDomainRegistryItemFromURI("i3dx:parts!res9")));
		assertEquals(Arrays.asList("i3dx:docs!res1"), grouped.get(_manager.getDomainRegistryItemFromURI("i3dx:docs!res9")));
	}

	@Test
	void strictGroupingThrowsAndIgnoringDropsBadURIs() throws Exception {
		// The one-argument form is strict: a malformed string throws even after a good URI.
		assertThrows(i3DXDomainRegistryInvalidURIException.class,
				() -> _manager.getDomainRegistryItemsFromURIs(new String[] { "i3dx:parts!res1", "bad" }));
		assertThrows(i3DXDomainRegistryDomainNotFoundException.class,
				() -> _manager.getDomainRegistryItemsFromURIs(new String[] { "i3dx:nodomain!res1" }, false));
		// Lenient mode drops both the malformed and the unknown-domain URI, leaving a single
		// group.
		Map<i3DXDomainRegistryItem, List<String>> grouped = _manager.getDomainRegistryItemsFromURIs(
				new String[] { "bad", "i3dx:nodomain!res1", "i3dx:parts!res1" }, true);
		assertEquals(1, grouped.size());
		assertEquals(Arrays.asList("i3dx:parts!res1"), grouped.values().iterator().next());
	}

	@Test
	void nullOrEmptyURIArrayIsRejectedEitherWay() {
		// Both null and empty arrays are refused in either mode, including lenient.
		for (String[] ids : new String[][] { null, {} }) {
			assertThrows(i3DXDomainRegistryException.class, () -> _manager.getDomainRegistryItemsFromURIs(ids));
			assertThrows(i3DXDomainRegistryException.class, () -> _manager.getDomainRegistryItemsFromURIs(ids, true));
		}
	}

	@Test
	void listsFederatedSearchSourcesOfItemService() throws Exception {
		assertEquals(Arrays.asList("partindex", "catalog"),
				_manager.getDomainRegistryItemFromURI("i3dx:parts!res1").getFederatedSearchSources());
		// A service without federated-search sources gives null, not an empty list.
		assertNull(_manager.getDomainRegistryItemFromURI("i3dx:docs!res1").getFederatedSearchSources());
	}
}
