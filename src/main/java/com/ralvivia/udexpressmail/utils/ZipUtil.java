/*
 * Writes a file or a whole folder tree into a zip archive. The two-file doZip opens the archive
 * stream and starts the walk. The stream overload adds one entry per file or folder and recurses
 * into folders, and writeFileToZip copies each file's bytes into the current entry. An exception
 * is printed and turns the result into false.
 */
package com.ralvivia.udexpressmail.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

	/** 压缩 ,inputFile-待压缩的文件或文件夹；outputFile-输出的zip文件
	 * 
	 * @param inputFile，outputFile
	 */
	public static boolean doZip(File inputFile, File outputFile) {
		boolean result = false;

		try {

			FileOutputStream out = new FileOutputStream(outputFile);
			ZipOutputStream zOut = new ZipOutputStream(out);
			// Starting from the input's own name stores a single file under that name and a folder
			// under its name with its tree below it.
			result = doZip(zOut, inputFile, inputFile.getName());
			zOut.close();

		} catch (Exception e) {

			e.printStackTrace();
			result = false;
		}

		return result;
	}
	
	/**
	 * 
	 * @param zOut 输出的zip文件
	 */
	public static boolean doZip(ZipOutputStream zOut, File inputFile,
			String relativeFilePath) {
		boolean result = false;

		try {

			if (inputFile.isDirectory()) {
				File[] listFiles = inputFile.listFiles();

				// Folder entries end with a slash, which marks them as directories for zip
				// readers.
				ZipEntry entry = new ZipEntry(relativeFilePath + "/");
				zOut.putNextEntry(entry);

				// Example: folder docs holding a.txt yields entries docs/ and docs/a.txt.
				relativeFilePath = ((relativeFilePath.length() == 0) ? ""
						: relativeFilePath + "/");

				for (int i = 0; i < listFiles.length; i++) {

					boolean childResult = doZip(zOut, listFiles[i], relativeFilePath
							+ listFiles[i].getName());

					// The first failing child stops the walk; entries already written stay in the
					// archive.
					if (childResult == false)
						return false;
				}

			} else {

				String fileName = (("" == relativeFilePath) ? inputFile
						.getName() : relativeFilePath);

				ZipEntry entry = new ZipEntry(fileName);
				zOut.putNextEntry(entry);

				writeFileToZip(zOut, inputFile);
			}

			result = true;

		} catch (Exception e) {

			e.printStackTrace();
		}

		return result;
	}

	public static void writeFileToZip(ZipOutputStream zOut, File inputFile)
			throws IOException {
		FileInputStream inStream = new FileInputStream(inputFile);
		// Copies in 4096-byte chunks until read returns -1; the finally block closes the input
		// even when a write throws.
		byte[] buffer = new byte[4096];
		int lenRead = 0;

		try {
			while (true) {

				lenRead = inStream.read(buffer);

				if (lenRead == -1)
					break;

				zOut.write(buffer, 0, lenRead);
			}
		} finally {
			inStream.close();
		}
	}

}
