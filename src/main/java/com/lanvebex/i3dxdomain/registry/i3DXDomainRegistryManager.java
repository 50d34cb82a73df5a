/*
 * Resolves registry URIs to the mapping row for their domain. The lazy singleton loads the mapping
 * file once into a domain-keyed map; single lookups parse the URI and read that map, and the batch
 * call groups many URIs under the item each one resolves to.
 */
package com.lanvebex.i3dxdomain.registry;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryDomainNotFoundException;
import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryException;
import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryInvalidURIException;
import com.lanvebex.i3dxdomain.registry.utils.i3DXDomainRegistryCommon;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

public final class i3DXDomainRegistryManager {

	private static i3DXDomainRegistryManager _instance;
	/**
	 * Domain to item; when a domain appears on several lines, the last valid line wins because put
	 * overwrites.
	 */
	private Map<String, i3DXDomainRegistryItem> _domainRegistryMap;

	private final static XLogger _log = XLoggerFactory.getXLogger(i3DXDomainRegistryManager.class);

	private i3DXDomainRegistryManager() throws i3DXDomainRegistryException {
		_domainRegistryMap = loadDomainRegistryItemsFromFile(getRegistryFilePath());
	}

	/**
	 * A failed load leaves the instance null, so the next call reloads.
	 */
	public static synchronized i3DXDomainRegistryManager getInstance() throws i3DXDomainRegistryException {
		if (_instance == null) {
			_instance = new i3DXDomainRegistryManager();
		}
		return _instance;
	}

	public i3DXDomainRegistryItem getDomainRegistryItemFromURI(String uri)
			throws i3DXDomainRegistryInvalidURIException, i3DXDomainRegistryDomainNotFoundException {
		_log.entry(uri);
		// Parsing throws the invalid-URI exception before any lookup, e.g. "i3dx:ab!res1" fails
		// because the domain is shorter than four characters.
		String domain = new i3DXDomainRegistryURI(uri).getDomain();
		i3DXDomainRegistryItem mapItem = _domainRegistryMap.get(domain);
		if (mapItem == null) {
			i3DXDomainRegistryDomainNotFoundException ex = new i3DXDomainRegistryDomainNotFoundException(domain);
			_log.debug(ex.getMessage());
			throw ex;
		}
		_log.debug(mapItem.toString());
		return mapItem;
	}

	public Map<i3DXDomainRegistryItem, List<String>> getDomainRegistryItemsFromURIs(String objectIds[])
			throws i3DXDomainRegistryException, i3DXDomainRegistryInvalidURIException,
			i3DXDomainRegistryDomainNotFoundException {
		return getDomainRegistryItemsFromURIs(objectIds, false);
	}

	/**
	 * Items are map keys by identity, since equals and hashCode are not overridden; grouping still
	 * works because each domain maps to one shared item, and two domains with the same service
	 * stay separate keys.
	 */
	public Map<i3DXDomainRegistryItem, List<String>> getDomainRegistryItemsFromURIs(String objectIds[],
			boolean ignoreException) throws i3DXDomainRegistryException, i3DXDomainRegistryInvalidURIException,
			i3DXDomainRegistryDomainNotFoundException {
		_log.entry(objectIds == null ? "null" : objectIds);
		Map<i3DXDomainRegistryItem, List<String>> groupedDomainRegistryItemMap = new HashMap<i3DXDomainRegistryItem, List<String>>();
		// Null or empty input throws before any URI is parsed.
		if (objectIds == null || objectIds.length == 0) {
			throw new i3DXDomainRegistryException("The provided list of IDs does not appear to be valid");
		}
		for (String uri : objectIds) {
			try {
				List<String> listResourceIds = new ArrayList<String>();
				i3DXDomainRegistryItem mapItem = getDomainRegistryItemFromURI(uri);
				// Example: "i3dx:abcd!r001", "i3dx:abcd!r002", "i3dx:abcd!r001" give one key for
				// abcd holding the first two URIs; the repeat is skipped.
				if (groupedDomainRegistryItemMap.containsKey(mapItem)) {
					_log.debug(mapItem.toString() + " available in the map");
					listResourceIds = groupedDomainRegistryItemMap.get(mapItem);
					if (listResourceIds.contains(uri)) {
						_log.debug("The URI " + uri + " has already been processed");
						continue;
					}
				}
				listResourceIds.add(uri);
				groupedDomainRegistryItemMap.put(mapItem, listResourceIds);
			} catch (i3DXDomainRegistryInvalidURIException | i3DXDomainRegistryDomainNotFoundException ex) {
				// With ignoreException false the first bad or unknown URI aborts and the partly
				// built map is dropped; with true that URI is skipped and the rest are still
				// grouped.
				if (!ignoreException) {
					throw ex;
				}
			}
		}
		_log.debug(String.valueOf(groupedDomainRegistryItemMap.size()));
		return groupedDomainRegistryItemMap;
	}

	private static String getRegistryFilePath() {
		_log.entry();
		ClassLoader classLoader = i3DXDomainRegistryManager.class.getClassLoader();
		URL resource = i3DXDomainRegistryCommon.isCloud()
				? classLoader.getResource(i3DXDomainRegistryConstants.REGISTRY_FILE_PATH_CLOUD)
				: classLoader.getResource(i3DXDomainRegistryConstants.REGISTRY_FILE_PATH_PREM);

		// Same choice as the federated-search loader: ODT overrides cloud or on-prem whenever the
		// variable exists.
		if (System.getenv(i3DXDomainRegistryConstants.REGISTRY_ODT_ENV_VAR) != null) {
			resource = classLoader.getResource(i3DXDomainRegistryConstants.REGISTRY_FILE_PATH_ODT);
		}
		String registryFilePath = resource == null ? null : resource.getPath();
		_log.trace("Current file path: " + registryFilePath);
		return registryFilePath;
	}

	private static Map<String, i3DXDomainRegistryItem> loadDomainRegistryItemsFromFile(String registryFilePath)
			throws i3DXDomainRegistryException {
		_log.entry();
		_log.info("Loading cache file from " + registryFilePath);
		Map<String, i3DXDomainRegistryItem> outputMap = new HashMap<>();
		List<String> allLines = i3DXDomainRegistryCommon.readConfigurationFile(registryFilePath,
				i3DXDomainRegistryConstants.REGISTRY_FILE_COMMENTS, true);

		for (String line : allLines) {
			// Lines that fail to make an item, such as a single field, are logged at debug and
			// skipped rather than failing the load.
			String lineElements[] = line.split(i3DXDomainRegistryConstants.REGISTRY_FILE_COMMA);
			try {
				i3DXDomainRegistryItem item = i3DXDomainRegistryItem.getDomainRegistryItem(lineElements);
				_log.debug("Adding " + item.toString());
				outputMap.put(item.getDomain(), item);
			} catch (Exception ex) {
				_log.debug("Invalid i3DXDomainRegistryItem: " + line);
			}
		}

		_log.info("Cache loaded with " + outputMap.size() + " items");
		return outputMap;
	}

}
