package com.lanvebex.i3dxdomain.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Run by its own surefire execution, with both DOMAIN_TO_SERVICE_MAPPING_ODT and MX_IS_MULTI_TENANT_SYSTEM set. */
class i3DXDomainRegistryOdtEnvTest {

	@Test
	void odtVariableWinsOverCloudVariable() throws Exception {
		i3DXDomainRegistryItem item = i3DXDomainRegistryManager.getInstance().getDomainRegistryItemFromURI("i3dx:parts!res1");
		assertEquals("odtpartservice", item.getService());
		assertEquals(Arrays.asList("odtpartindex"), item.getFederatedSearchSources());
	}
}
