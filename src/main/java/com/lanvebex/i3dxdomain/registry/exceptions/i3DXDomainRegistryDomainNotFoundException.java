package com.lanvebex.i3dxdomain.registry.exceptions;

/**
 * This exception is used when a registered domain cannot be found (or its simple name)
 */
public class i3DXDomainRegistryDomainNotFoundException
		extends Exception {

	/** Serial version for Serializable **/
	private static final long serialVersionUID = 7271535652289920139L;

	/** Domain recognized as invalid **/
	private final String _domain;

	/**
	 * Create an exception.
	 * @param uri pod bus unique identifier or its simple name
	 */
	public i3DXDomainRegistryDomainNotFoundException(final String uri) {
		// No detail message is passed up; getMessage builds the text from the stored domain
		// instead.
		super();
		_domain = uri;
	}

	@Override
	public String getMessage() {
		// A null domain formats as "null cannot be found".
		return String.format("%s cannot be found", _domain);
	}

}
