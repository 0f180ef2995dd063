// Stands in for the lesson data installed on the device: copies the lesson files of stubs/data to
// the folders LangSelect looks in (GameState.getAppDataPath) for both directions of the pair.
package com.jaldeno.lt.stubs;

import com.jaldeno.lt.GameState;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class LessonFiles {
	private LessonFiles() {
	}

	/** Needs the project root as working directory, as under Maven. */
	public static void install() {
		try {
			for (int[] pair : new int[][] {{9, 41}, {41, 9}}) {
				Path dir = Files.createDirectories(Paths.get(GameState.getAppDataPath(pair[0], pair[1])));
				try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/data"), "*.bin")) {
					for (Path file : files)
						Files.copy(file, dir.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
