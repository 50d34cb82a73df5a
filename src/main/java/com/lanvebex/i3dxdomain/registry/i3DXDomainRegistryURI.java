/*
 * Parses and builds registry URIs of the form "i3dx:domain!resourceId", splitting a valid string
 * into schema, domain and resource id and rejecting anything else; the two-argument constructor
 * formats the string first, then runs the same check.
 */
package com.lanvebex.i3dxdomain.registry;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryInvalidURIException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

public final class i3DXDomainRegistryURI {

	private String _schema;
	private String _domain;
	private String _resourceId;
	private String _uri;

	private final static XLogger _log = XLoggerFactory.getXLogger(i3DXDomainRegistryManager.class);

	public i3DXDomainRegistryURI(String uri) throws i3DXDomainRegistryInvalidURIException {
		_log.entry(uri);
		_uri = uri;

		Pattern pattern = Pattern.compile(i3DXDomainRegistryConstants.REGISTRY_URI_REGEX);
		// Null is matched as an empty string, so it fails and the message reads "null".
		Matcher matcher = pattern.matcher(uri == null ? "" : uri);
		// Anchored at both ends, so the whole string must match: "i3dx:abcd!res1" gives "i3dx",
		// "abcd", "res1".
		if (!matcher.find()) {
			i3DXDomainRegistryInvalidURIException ex = new i3DXDomainRegistryInvalidURIException(uri == null ? "null" : uri);
			_log.debug(ex.getMessage());
			throw ex;
		}

		_schema = matcher.group(1);
		_domain = matcher.group(2);
		_resourceId = matcher.group(3);
		_log.trace("URI Parsed successfully: " + toString());
	}

	/**
	 * 
	 * Construct a URI based on a domain and a resourceId
	 * Format will be "i3dx:domain!resourceId"
	 * 
	 * @param domain
	 * @param resourceId
	 * @throws i3DXDomainRegistryInvalidURIException
	 */
	public i3DXDomainRegistryURI(String domain, String resourceId) throws i3DXDomainRegistryInvalidURIException {
		this(buildURIFromElements(domain, resourceId));
	}

	/**
	 * No checks here; validation happens in the delegated constructor.
	 */
	private static String buildURIFromElements(String domain, String resourceId) {
		return String.format("%s%s%s%s%s", i3DXDomainRegistryConstants.REGISTRY_URI_PARTS[0], domain,
				i3DXDomainRegistryConstants.REGISTRY_URI_PARTS[1], resourceId,
				i3DXDomainRegistryConstants.REGISTRY_URI_PARTS[2]);
	}

	public String getSchema() {
		return _schema;
	}

	public String getDomain() {
		return _domain;
	}

	public String getResourceId() {
		return _resourceId;
	}

	@Override
	public String toString() {
		// Returns the input exactly as given, not rebuilt from its parts.
		return _uri;
	}

}
