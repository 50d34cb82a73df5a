/*
 * Covers the URI value type: parsing a string into schema, domain and resource id, rejecting null
 * and malformed input with a message quoting that input, and building a URI from a domain and
 * resource id.
 */
package com.lanvebex.i3dxdomain.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryInvalidURIException;

import org.junit.jupiter.api.Test;

class i3DXDomainRegistryURITest {

	@Test
	void parsesValidURI() throws Exception {
		// The resource id may contain hyphens and dots.
		i3DXDomainRegistryURI uri = new i3DXDomainRegistryURI("i3dx:parts!res-1.a");
		assertEquals("i3dx", uri.getSchema());
		assertEquals("parts", uri.getDomain());
		assertEquals("res-1.a", uri.getResourceId());
	}

	@Test
	void rejectsNullAndMalformedURIs() {
		// Null input is reported with the literal text null in the message.
		assertEquals("null is not a valid URI",
				assertThrows(i3DXDomainRegistryInvalidURIException.class, () -> new i3DXDomainRegistryURI(null))
						.getMessage());
		assertEquals("i3dx:abc!res1 is not a valid URI",
				assertThrows(i3DXDomainRegistryInvalidURIException.class,
						() -> new i3DXDomainRegistryURI("i3dx:abc!res1")).getMessage());
	}

	@Test
	void buildsURIThatParsesBack() throws Exception {
		i3DXDomainRegistryURI uri = new i3DXDomainRegistryURI("parts", "res1");
		// The two-argument constructor supplies the i3dx schema and the colon and exclamation
		// separators.
		assertEquals("i3dx:parts!res1", uri.toString());
		assertEquals("parts", uri.getDomain());
		assertEquals("res1", uri.getResourceId());
	}
}
