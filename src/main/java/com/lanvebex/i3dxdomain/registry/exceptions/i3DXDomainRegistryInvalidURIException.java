package com.lanvebex.i3dxdomain.registry.exceptions;

/**
 * This exceptions is used when a URI is invalid
 */
public class i3DXDomainRegistryInvalidURIException
		extends Exception {

	/** Serial version for Serializable **/
	private static final long serialVersionUID = -4767217872912806464L;

	/** URI recognized as invalid **/
	private final String _uri;

	/**
	 * Create an exception.
	 * @param uri pod bus unique identifier
	 */
	public i3DXDomainRegistryInvalidURIException(final String uri) {
		// No detail message is passed up; getMessage always derives the text from the stored URI.
		super();
		_uri = uri;
	}

	@Override
	public String getMessage() {
		// A null URI formats as "null is not a valid URI".
		return String.format("%s is not a valid URI", _uri);
	}

}
