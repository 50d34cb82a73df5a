package com.lanvebex.i3dxdomain.registry.utils;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

/**
 * Utilities for the domain registry.
 */
public final class i3DXDomainRegistryCommon {

	/** The class logger */
	private static final XLogger _log = XLoggerFactory.getXLogger(i3DXDomainRegistryCommon.class);

	/** Environment variables to search and indicates in cloud **/
	private static final String REGISTRY_CLOUD_ENV_VAR = "MX_IS_MULTI_TENANT_SYSTEM";

	/**
	 * Reads a configuration (which is a file in which info is stored line by line).
	 * Ignores empty lines and lines which begin by the second parameter, and also the
	 * first remaining line if the third parameter is true
	 * @param pathToFile path of the file to read
	 * @param startLinesToBeIgnored string to compare lines to. If they start by
	 *            this string, they are ignored
	 * @param performFirstLineSkip set to true to ignore the first line (which is
	 *            most often a legend)
	 * @return the list of kept lines
	 * @throws i3DXDomainRegistryException Any exception
	 */
	public static List<String> readConfigurationFile(final String pathToFile,
					final String startLinesToBeIgnored,
					final boolean performFirstLineSkip) throws i3DXDomainRegistryException {
		_log.entry();
		_log.info("Reading content from " + pathToFile);

		final List<String> keptLines = new ArrayList<>();

		// try-with-resources closes the file even when reading fails; a missing file is also an
		// IOException, so it surfaces wrapped.
		try (BufferedReader br = new BufferedReader(new FileReader(pathToFile))) {
			int numLine = 0;
			// numLine only increments after a line passes both filters, so the skipped first line
			// is the first kept line, not line 1 of the file.
			for (String currentLine; (currentLine = br.readLine()) != null;) {
				_log.trace("Reading " + currentLine);
				// If the line is not commented out, added to the parsed list
				if (!currentLine.startsWith(startLinesToBeIgnored) && !currentLine.equalsIgnoreCase("")
						&& ((++numLine > 1) || !performFirstLineSkip)) {
					// Lines holding only whitespace are not empty and are kept.
					keptLines.add(currentLine);
				}
			}
		} catch (IOException e) {
			// Raise an error
			_log.catching(e);
			throw new i3DXDomainRegistryException(e);

		}

		_log.info("Content extracted (" + keptLines.size() + " items)");

		// Empty when nothing is kept; never null.
		return keptLines;
	}

	/**
	 * Method to check if we are operating in the cloud or on prem.
	 * @return true if we operate in the cloud
	 */
	public static final boolean isCloud() {
		// Only the variable's presence is checked; any value counts.
		if (System.getenv(REGISTRY_CLOUD_ENV_VAR) != null) {
			return true;
		}
		return false;
	}
}
