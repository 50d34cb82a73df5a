/*
 * Checks that, with the multi-tenant variable set, the singleton manager resolves a parts URI from
 * the cloud configuration files.
 */
package com.lanvebex.i3dxdomain.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Run by its own surefire execution, with MX_IS_MULTI_TENANT_SYSTEM set. */
class i3DXDomainRegistryCloudEnvTest {

	@Test
	void cloudVariablePicksCloudFiles() throws Exception {
		i3DXDomainRegistryItem item = i3DXDomainRegistryManager.getInstance().getDomainRegistryItemFromURI("i3dx:parts!res1");
		// On-prem resolution gives partservice here, so this value shows which configuration was
		// loaded.
		assertEquals("cloudpartservice", item.getService());
		assertEquals(Arrays.asList("cloudpartindex"), item.getFederatedSearchSources());
	}
}
