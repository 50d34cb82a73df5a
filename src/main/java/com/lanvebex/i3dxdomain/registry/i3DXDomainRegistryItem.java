/*
 * One row of the domain mapping file (domain, service and optional relative path), built only
 * through the static factory because the setters are private, and able to look up the federated
 * search sources of its service.
 */
package com.lanvebex.i3dxdomain.registry;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryException;

import java.util.List;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

public class i3DXDomainRegistryItem {

	/**
	 * Logs under the manager's logger name.
	 */
	private final static XLogger _log = XLoggerFactory.getXLogger(i3DXDomainRegistryManager.class);
	private String _domain;
	private String _service;
	private String _relativePath;
	
	/**
	 * Needs at least domain then service; fewer elements throw, and the manager's loader skips
	 * such lines.
	 */
	protected static i3DXDomainRegistryItem getDomainRegistryItem(String lineElements[]) throws i3DXDomainRegistryException {
		_log.entry(lineElements.toString());
		if (lineElements == null || lineElements.length < 2) {
			String message = lineElements.toString() + " is not a valid DomainRegistryItem";
			i3DXDomainRegistryException ex = new i3DXDomainRegistryException(message);
			_log.debug(ex.getMessage());
			throw ex;
		}
		i3DXDomainRegistryItem item = new i3DXDomainRegistryItem();
		item.setDomain(lineElements[0]);
		item.setService(lineElements[1]);
		// The path is kept only with exactly three elements: "dom1,svc1,/p" keeps "/p",
		// "dom1,svc1,/p,x" leaves null.
		item.setRelativePath(lineElements.length == 3 ? lineElements[2] : null);
		_log.trace(item.toString());
		return item;
	}
	
	public String getDomain() {
		return this._domain;
	}

	private void setDomain(String domain) {
		this._domain = domain;
	}

	public String getService() {
		return this._service;
	}

	private void setService(String service) {
		this._service = service;
	}

	public String getRelativePath() {
		return this._relativePath;
	}

	private void setRelativePath(String relativePath) {
		this._relativePath = relativePath;
	}
	
	/**
	 * Null when the service has no sources; throws if the fetch manager fails to load.
	 */
	public List<String> getFederatedSearchSources() throws i3DXDomainRegistryException {
		return i3DXDomainRegistryFetchSourceManager.getInstance().getFederatedSearchSources(_service);
	}

	@Override
	public String toString() {
		return "i3DXDomainRegistryItem [_domain=" + _domain + ", _service=" + _service + ", _relativePath="
				+ _relativePath + "]";
	}

	
}
