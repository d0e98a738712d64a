/*
 * Holds four small pictures as complete PCX files compiled into the class, so they load with no
 * file or resource lookup. getPcxInputStream turns one array into a stream that starts at its
 * first byte. That is the form PcxReader.loadImage takes, which hands the stream to ImageIO and
 * returns null when reading throws. The class keeps no state beyond the four arrays, which every
 * caller shares. No call order is needed, since the arrays exist as soon as the class is loaded.
 */
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The fish and shark pictures as PCX bytes. These four are blank placeholders for the missing
 * art: 8x8 single-colour PCX files, fish green (#00c000, #00a000) and shark red (#c00000,
 * #a00000), made with imagemagick (convert -size 8x8 xc:'#00c000' -type TrueColor
 * pcx:fish1.pcx) and turned into initializers by file2arr.
 */
public class bilder
{
	/**
	 * The first fish picture, whose bytes form a whole PCX file that a decoder can read as it
	 * stands. final fixes only the reference: any code can still write the elements, and every
	 * stream made afterwards would read the changed bytes.
	 */
	public static final byte[] fish1_pcx =
{(byte)10,(byte)5,(byte)1,(byte)8,(byte)0,(byte)0,(byte)0,(byte)0,(byte)7,(byte)0,(byte)7,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)3,(byte)8,(byte)0,(byte)1,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,
(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,
(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0};

	/**
	 * The second fish picture, with the same shape of initializer as fish1_pcx. Swapping one for
	 * the other changes only the pixels and keeps the 8-pixel width that startBuildsTheWindow
	 * asserts for each decoded image.
	 */
	public static final byte[] fish2_pcx =
{(byte)10,(byte)5,(byte)1,(byte)8,(byte)0,(byte)0,(byte)0,(byte)0,(byte)7,(byte)0,(byte)7,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)3,(byte)8,(byte)0,(byte)1,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,
(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,
(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0};

	/**
	 * The first shark picture, shared like the fish arrays by every caller of this class, so its
	 * bytes belong to no single image load.
	 */
	public static final byte[] shark1_pcx =
{(byte)10,(byte)5,(byte)1,(byte)8,(byte)0,(byte)0,(byte)0,(byte)0,(byte)7,(byte)0,(byte)7,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)3,(byte)8,(byte)0,(byte)1,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,
(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,
(byte)200,(byte)0,(byte)200,(byte)192,(byte)200,(byte)0,(byte)200,(byte)0};

	/**
	 * The second shark picture, the pair of shark1_pcx, readable through the same
	 * getPcxInputStream call as the other three.
	 */
	public static final byte[] shark2_pcx =
{(byte)10,(byte)5,(byte)1,(byte)8,(byte)0,(byte)0,(byte)0,(byte)0,(byte)7,(byte)0,(byte)7,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)3,(byte)8,(byte)0,(byte)1,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,(byte)0,
(byte)0,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,
(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,
(byte)200,(byte)0,(byte)200,(byte)160,(byte)200,(byte)0,(byte)200,(byte)0};

	/**
	 * Works for any array, not just these four. A stream is used up once it has been read, so each
	 * decode needs a fresh call here rather than a stream kept from an earlier one.
	 */
	public static InputStream getPcxInputStream(byte[] pcx)
	{
		// ByteArrayInputStream reads the caller's array in place rather than a copy, so a change
		// to the array shows in a stream made from it. Closing the stream has no effect and needs
		// no handling.
		return new ByteArrayInputStream(pcx);
	}
}
