package com.lanvebex.i3dxdomain.registry.exceptions;

/**
 * This exceptions is thrown when a problem occurs in the domain registry
 */
public class i3DXDomainRegistryException
		extends Exception {

	/** To allow {@link java.io.Serializable} **/
	private static final long serialVersionUID = -9080414412788239364L;

	/**
	 * Create an exception.
	 * @param e parent exception
	 */
	public i3DXDomainRegistryException(final Exception e) {
		// Keeps e as the cause; the detail message becomes e.toString(), or null when e is null.
		super(e);
	}

	/**
	 * Create an exception.
	 * @param c error message
	 */
	public i3DXDomainRegistryException(final String c) {
		super(c);
	}

}
