/*
 * Tests reading a configuration file: blank lines and lines starting with the comment prefix are
 * skipped, and the first kept line is treated as a legend and dropped only when the flag is true.
 */
package com.lanvebex.i3dxdomain.registry.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanvebex.i3dxdomain.registry.exceptions.i3DXDomainRegistryException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class i3DXDomainRegistryCommonTest {

	@Test
	void readsKeptLinesSkippingLegendOnlyWhenAsked(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("conf.csv");
		// The second comment follows the legend, showing comment lines are skipped anywhere in the
		// file.
		Files.write(file, Arrays.asList("# comment", "", "legend", "a,b", "# other", "c,d"));
		assertEquals(Arrays.asList("a,b", "c,d"),
				i3DXDomainRegistryCommon.readConfigurationFile(file.toString(), "#", true));
		assertEquals(Arrays.asList("legend", "a,b", "c,d"),
				i3DXDomainRegistryCommon.readConfigurationFile(file.toString(), "#", false));
	}

	@Test
	void missingFileRaisesRegistryException(@TempDir Path dir) {
		String missing = dir.resolve("missing.csv").toString();
		// A missing file must surface as i3DXDomainRegistryException.
		assertThrows(i3DXDomainRegistryException.class,
				() -> i3DXDomainRegistryCommon.readConfigurationFile(missing, "#", true));
	}
}
