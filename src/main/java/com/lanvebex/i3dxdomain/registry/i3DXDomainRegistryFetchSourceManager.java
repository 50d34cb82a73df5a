/*
 * Loads, once, a map from service name to federated search sources, read from a comma-separated
 * classpath file chosen by deployment mode, and answers lookups by service. The lazy synchronized
 * singleton fills the map in its constructor, and later calls only read it.
 */
package com.lanvebex.i3dxdomain.registry;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryException;
import com.lanvebex.i3dxdomain.registry.utils.i3DXDomainRegistryCommon;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

public final class i3DXDomainRegistryFetchSourceManager {

	private static i3DXDomainRegistryFetchSourceManager _i3DXDomainRegistryFetchMngr;
	private Map<String, List<String>> _fedSearchSources;

	private final static XLogger _log = XLoggerFactory.getXLogger(i3DXDomainRegistryFetchSourceManager.class);

	private i3DXDomainRegistryFetchSourceManager() throws i3DXDomainRegistryException {
		_log.entry();

		String fedSearchSourceFilePath = getFedSearchSourceFilePath();
		_fedSearchSources = new HashMap<String, List<String>>();
		List<String> fedSearchSources = i3DXDomainRegistryCommon.readConfigurationFile(fedSearchSourceFilePath,
				i3DXDomainRegistryConstants.REGISTRY_FILE_COMMENTS, true);
		_log.info("Federated Search sources: " + fedSearchSources.size());
		for (String fedSearchSource : fedSearchSources) {
			_log.trace("Processing: " + fedSearchSource);
			// Each line is "source,service"; String.split drops trailing empty fields, so "a,"
			// yields one element and is skipped, as are lines with three or more fields.
			String[] splitLine = fedSearchSource.split(i3DXDomainRegistryConstants.REGISTRY_FILE_COMMA);
			if (splitLine.length != 2) {
				continue;
			}
			String src = splitLine[0];
			String svc = splitLine[1];
			// Repeats are filtered below, so "a,svc1", "b,svc1", "a,svc1" give svc1 → [a, b].
			if (!_fedSearchSources.containsKey(svc)) {
				_fedSearchSources.put(svc, new ArrayList<String>(Arrays.asList(src)));
				continue;
			}
			// Service already declared
			List<String> sources = _fedSearchSources.get(svc);
			if (!sources.contains(src)) {
				sources.add(src);
			}
		}
		_log.trace("FedSearch sources fully loaded: " + _fedSearchSources.size());
	}

	/**
	 * If the constructor throws, the field stays null and the next call tries again; the info line
	 * is logged on every call.
	 */
	public static synchronized i3DXDomainRegistryFetchSourceManager getInstance() throws i3DXDomainRegistryException {
		_log.entry();
		_log.info("Loading i3DXDomainRegistryFetchSourceManager singleton");
		if (_i3DXDomainRegistryFetchMngr == null) {
			_i3DXDomainRegistryFetchMngr = new i3DXDomainRegistryFetchSourceManager();
		}
		return _i3DXDomainRegistryFetchMngr;
	}

	/**
	 * Null for a service with no sources; the stored list itself is returned, not a copy.
	 */
	public List<String> getFederatedSearchSources(String service) {
		return _fedSearchSources.get(service);
	}

	private static String getFedSearchSourceFilePath() {
		_log.entry();
		ClassLoader classLoader = i3DXDomainRegistryManager.class.getClassLoader();
		URL resource = i3DXDomainRegistryCommon.isCloud()
				? classLoader.getResource(i3DXDomainRegistryConstants.REGISTRY_FILE_PATH_FEDSEARCH_CLOUD)
				: classLoader.getResource(i3DXDomainRegistryConstants.REGISTRY_FILE_PATH_FEDSEARCH_PREM);

		// The ODT file wins whenever the variable exists; a missing resource gives a null path.
		if (System.getenv(i3DXDomainRegistryConstants.REGISTRY_ODT_ENV_VAR) != null) {
			resource = classLoader.getResource(i3DXDomainRegistryConstants.REGISTRY_FILE_PATH_FEDSEARCH_ODT);
		}
		String result = resource == null ? null : resource.getPath();
		_log.trace("FedSearch Source File Path: " + result);
		return result;
	}

}
