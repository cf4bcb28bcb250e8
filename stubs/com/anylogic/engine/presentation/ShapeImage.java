// Stand-in for the engine's ShapeImage: loads its image files from a classpath folder; a missing file is an error.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

public class ShapeImage implements LevelElement {
	private final BufferedImage[] images;

	public ShapeImage(Object owner, int drawMode, boolean visible, double x, double y, double z, double rotation,
			double width, double height, String folder, String[] files) {
		images = new BufferedImage[files.length];
		for (int i = 0; i < files.length; i++) {
			URL file = ShapeImage.class.getResource(folder + files[i]);
			if (file == null) {
				throw new IllegalArgumentException("Image not found: " + folder + files[i]);
			}
			try {
				images[i] = ImageIO.read(file);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
