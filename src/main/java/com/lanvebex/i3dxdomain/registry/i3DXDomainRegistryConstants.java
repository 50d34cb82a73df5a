/*
 * Shared strings for the registry package: separators for reading the mapping files, classpath
 * locations of the domain-to-service and federated-search files for each deployment mode,
 * environment variable names, and the URI pattern with its building parts.
 */
package com.lanvebex.i3dxdomain.registry;

final class i3DXDomainRegistryConstants {

	// Separators
	static final String REGISTRY_FILE_COMMA = ",";
	static final String REGISTRY_FILE_COLON = ":";
	static final String REGISTRY_FILE_COMMENTS = "#";
	/**
	 * When this variable is set to any value, both loaders use the ODT files instead of the cloud
	 * or on-prem ones.
	 */
	static final String REGISTRY_ODT_ENV_VAR = "DOMAIN_TO_SERVICE_MAPPING_ODT";

	// File paths
	static final String REGISTRY_FILE_PATH_PREM = "i3DXDomainToServiceMapping/i3DXDomainToServiceMapping_onprem.csv";
	static final String REGISTRY_FILE_PATH_CLOUD = "i3DXDomainToServiceMapping/i3DXDomainToServiceMapping_oncloud.csv";
	static final String REGISTRY_FILE_PATH_ODT = "i3DXDomainToServiceMapping/i3DXDomainToServiceMapping_odt.csv";
	static final String REGISTRY_FILE_PATH_FEDSEARCH_PREM = "i3DXDomainToServiceMapping/i3DXFederatedSearchSources_onprem.csv";
	static final String REGISTRY_FILE_PATH_FEDSEARCH_CLOUD = "i3DXDomainToServiceMapping/i3DXFederatedSearchSources_oncloud.csv";
	static final String REGISTRY_FILE_PATH_FEDSEARCH_ODT = "i3DXDomainToServiceMapping/i3DXFederatedSearchSources_odt.csv";
	
	// URI regex
	static final String REGISTRY_URI_REGEX = "(^i3dx):([a-zA-Z0-9]{4,32})!([A-Za-z0-9-_.$()*+,:;@~]{4,90})$";
	/**
	 * Joined around a domain and resource id to build a string the regex above accepts, e.g.
	 * "abcd" and "res1" give "i3dx:abcd!res1".
	 */
	static final String[] REGISTRY_URI_PARTS = { "i3dx:", "!", "" };

	// Cloud or On-Prem definition
	static final String REGISTRY_CLOUD_ENV_VAR = "DS_IN_CLOUD";

}
