/*
 * Checks that ZipUtil.doZip stores a folder under its own name, with one entry per directory
 * (ending in "/") and per file. The list is compared as a string, so the entry order counts: the
 * folder, its subfolder, then the file.
 */
package com.ralvivia.udexpressmail.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

public class ZipUtilTest {

	@Test
	public void zipsAFolderUnderItsOwnName() throws Exception {
		File dir = Files.createTempDirectory("zip").toFile();
		File photos = new File(dir, "photos");
		new File(photos, "2016").mkdirs();
		Files.write(new File(photos, "2016/a.txt").toPath(), "a".getBytes());
		// out.zip sits beside photos and not inside it, so the archive cannot contain itself. The
		// fresh temp directory keeps runs apart.
		File out = new File(dir, "out.zip");

		assertTrue(ZipUtil.doZip(photos, out));
		List<String> names = new ArrayList<String>();
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(out))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				names.add(e.getName());
			}
		}
		assertEquals("[photos/, photos/2016/, photos/2016/a.txt]", names.toString());
	}
}
