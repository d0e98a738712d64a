import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Decodes a PCX picture with ImageIO; the PCX reader comes from the imageio-pcx package, which
 * registers itself with ImageIO.
 */
public class PcxReader
{
	public static Image loadImage(InputStream in)
	{
		try {
			return ImageIO.read(in);
		}
		catch (IOException e) {
			System.err.println("cannot read PCX image: " + e);
			return null;
		}
	}
}
