/*
 * Drives the whole applet the way the window would. setUp builds it through wator.init(), lays it
 * out, seeds the random source, holds back the Swing timer and paints once so that cell sizes
 * exist. The tests then click the canvas, pick from Choice lists, press the control button and
 * step time by calling timerEvent directly. assertCensus compares grid codes with both counters,
 * so most tests check the grid and the bookkeeping together.
 */
import static org.junit.Assert.*;

import java.awt.Choice;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs, each through wator.init() as the window joins the parts, then the rules they rest on.
 */
public class watorTest
{
	wator w;
	timer t;
	universe earth;
	god g;

	@Before
	public void setUp()
	{
		w = new wator();
		w.init();
		w.setSize(830, 700);
		w.doLayout();
		t = w.globaltime;
		earth = t.earth;
		// The god panel is found by position: the window's second child is the right column, and
		// the column's second child sits under the timer. Reordering the adds in wator.init breaks
		// this cast.
		g = (god)((Container)w.getComponent(1)).getComponent(1);
		// A fixed seed makes every random pick repeat, so the exact counts and positions asserted
		// below hold only for seed 1 and the present sequence of calls on fate.
		earth.fate = new Random(1);
		// The ticks come from the tests' own timerEvent calls, never from the Swing timer.
		t.actiontimer.setInitialDelay(3600000);
		// The first paint sets the cell size, as the window does before any click.
		earth.paint(new BufferedImage(710, 700, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	@After
	public void tearDown()
	{
		// Stopping the Swing timer keeps it from firing into a later test.
		t.actiontimer.stop();
	}

	void click(int x, int y)
	{
		// Grid coordinates become pixels one past the cell's corner, so the point falls inside
		// cell (x, y) and not on its edge. With 14-pixel cells, (3, 4) lands at (43, 57).
		earth.onClick(x*earth.cellW+1, y*earth.cellH+1);
	}

	static void choose(Choice c, int i)
	{
		c.select(i);
		// A programmatic select fires no listener, so the ItemEvent a user's pick would send is
		// dispatched by hand.
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
	}

	void tick(int n)
	{
		for (int i = 0; i < n; i++)
			t.timerEvent();
	}

	/** Asserts that the counters and their labels equal a census of the grid. */
	void assertCensus(int fishes, int sharks)
	{
		int f = 0, s = 0;
		for (byte[] column : earth.grid)
			for (byte code : column)
			{
				// Codes 1, 3 and 10 to 19 count as fish, and 2, 4 and 20 to 29 as sharks; any
				// other code, such as 0, counts as neither.
				if (code == 1 || code == 3 || (code >= 10 && code <= 19)) f++;
				if (code == 2 || code == 4 || (code >= 20 && code <= 29)) s++;
			}
		assertEquals(fishes, f);
		assertEquals(sharks, s);
		// The counters must also agree with the grid, so moving creatures without updating
		// numFishes or numSharks fails here.
		assertEquals(fishes, earth.numFishes);
		assertEquals(sharks, earth.numSharks);
	}

	@Test
	public void startBuildsTheWindow()
	{
		assertEquals(50, earth.size);
		assertEquals(50, earth.grid.length);
		// With the default border the edge links round, so the upper-left cell's left neighbour is
		// in the last column, 49.
		assertEquals(6, earth.upperleft.left.posType);
		assertEquals(49, earth.upperleft.left.x);
		assertEquals(earth.upperleft.down.getLowerLeft(), earth.upperleft.up);
		for (Image i : new Image[] {earth.fish1, earth.fish2, earth.shark1, earth.shark2})
			assertEquals(8, i.getWidth(null));
		assertEquals(710, earth.getWidth());
		assertEquals(120, w.getComponent(1).getWidth());
		assertEquals("0", t.numFishes.getText());
		assertEquals("0", t.numSharks.getText());
		assertEquals("Start", g.control.getLabel());

		// The canvas's buffer follows its size, so an enlarged window is drawn whole.
		Frame f = new Frame();
		f.add(w);
		f.addNotify();
		BufferedImage shown = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB);
		// The canvas is resized from zero to past its first layout, and at 900 square the pixel at
		// (850, 850) must come out 0x00ffff rather than the image's starting black.
		earth.setSize(0, 0);
		earth.update(shown.getGraphics());
		earth.setSize(100, 100);
		earth.update(shown.getGraphics());
		earth.setSize(900, 900);
		earth.update(shown.getGraphics());
		assertEquals(0x00ffff, shown.getRGB(850, 850) & 0xffffff);
		f.dispose();
	}

	@Test
	public void clickPastesTheChosenPattern()
	{
		click(3, 4);
		assertEquals(1, earth.grid[3][4]);
		assertCensus(1, 0);
		BufferedImage shown = new BufferedImage(710, 700, BufferedImage.TYPE_INT_RGB);
		earth.paint(shown.getGraphics());
		// Cell (3, 4) spans 42 to 56 by 56 to 70, so its centre at (49, 63) must show the fish
		// colour.
		assertEquals(0x00c000, shown.getRGB(3*14+7, 4*14+7) & 0xffffff);

		choose(g.objects, 3);
		click(10, 10);
		// Pattern 3 places sharks around the click, one of them at (11, 11), and the census counts
		// four.
		assertEquals(2, earth.grid[11][11]);
		assertCensus(1, 4);

		choose(g.objects, 4);
		click(3, 4);
		// Pattern 4 over the fish at (3, 4) removes it, and the fish counter drops with it.
		assertCensus(0, 4);

		choose(g.objects, 1);
		// x 705 lies past the 50 columns of 14 pixels, which end at 700, so the grid is unchanged.
		earth.onClick(705, 20);
		assertCensus(0, 4);
	}

	@Test
	public void startTicksAndPause()
	{
		click(5, 5);
		choose(g.objects, 2);
		click(30, 30);
		g.fp.setText("3");
		g.sp.setText("7");
		g.ss.setText("4");
		g.controlClick();
		assertEquals("Pause", g.control.getLabel());
		assertEquals(3, earth.fp);
		assertEquals(7, earth.sp);
		assertEquals(4, earth.ss);
		assertFalse(g.plus.isEnabled() || g.border.isEnabled() || g.objects.isEnabled() || earth.isEnabled() || g.ss.isEnabled());

		tick(1);
		// One tick moves date from its start to 2, and after the second tick the label reads time:
		// 4.
		assertEquals(2, t.date);
		assertEquals(0, earth.grid[5][5]);
		assertEquals(0, earth.grid[30][30]);
		tick(1);
		assertEquals("time: 4", t.timeLabel.getText());
		assertCensus(1, 1);
		assertEquals("1", t.numFishes.getText());

		g.controlClick();
		assertEquals("Start", g.control.getLabel());
		assertTrue(g.plus.isEnabled() && g.border.isEnabled() && g.objects.isEnabled() && earth.isEnabled() && g.ss.isEnabled());
	}

	@Test
	public void speedBarSetsTheDelay()
	{
		t.bar.setValue(200);
		tick(1);
		// A bar value of 200 yields a 50 ms delay, which is in place once the next tick has run.
		assertEquals(50, t.actiontimer.getDelay());
	}

	@Test
	public void borderStyleRelinksTheEdge()
	{
		cell upperright = earth.upperleft.right.getUpperRight();
		choose(g.border, 1);
		// Style 1 leaves the corner with no left neighbour, style 2 makes it its own left
		// neighbour, and style 0 links it and the upper-right cell to each other again.
		assertNull(earth.upperleft.left);
		choose(g.border, 2);
		assertSame(earth.upperleft, earth.upperleft.left);
		choose(g.border, 0);
		assertSame(upperright, earth.upperleft.left);
		assertSame(earth.upperleft, upperright.right);
	}

	@Test
	public void sizePlusTwoThenUpdateScreen()
	{
		click(3, 4);
		g.incSize();
		assertFalse(g.control.isEnabled());
		assertTrue(g.updateScreen.isEnabled());
		g.showAll();
		// The larger size applies only once showAll runs, and the fish from (3, 4) is then found
		// one row and one column further in, at (4, 5).
		assertEquals(52, earth.size);
		assertEquals(52, earth.grid.length);
		assertEquals(1, earth.grid[4][5]);
		assertEquals("size: 52*52", g.sizeXY.getText());
		assertTrue(g.control.isEnabled());
		assertFalse(g.updateScreen.isEnabled());
	}

	@Test
	public void timecourseColoursPregnancyAndHunger()
	{
		g.timecourse.setState(true);
		// setState fires no listener either, so the event is sent by hand as in choose.
		g.timecourse.dispatchEvent(new ItemEvent(g.timecourse, ItemEvent.ITEM_STATE_CHANGED, g.timecourse, ItemEvent.SELECTED));
		assertTrue(earth.timecourse);
		click(5, 5);
		choose(g.objects, 2);
		click(30, 30);
		g.controlClick();
		tick(2);
		for (byte[] column : earth.grid)
			for (byte code : column)
				assertTrue(code == 0 || (code >= 10 && code <= 29));
		assertCensus(1, 1);

		g.controlClick();
		g.fp.setText("0");
		// With fp at 0, the single fish has become two after one more tick.
		g.controlClick();
		tick(1);
		assertCensus(2, 1);
	}

	/** The child JVM's start for closeSaysByeAndExits. */
	public static void main(String[] args)
	{
		AppletFrame f = new AppletFrame("close", new wator(), 830, 740);
		f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	public void closeSaysByeAndExits() throws Exception
	{
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), "watorTest").redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		// The child's output is the failure message, so a failed run shows what it printed.
		assertEquals(out, 0, p.waitFor());
		assertTrue(out, out.contains("bye"));
	}

	@Test
	public void file2arrWritesTheInitializer() throws Exception
	{
		File in = File.createTempFile("file2arr", ".bin"), out = File.createTempFile("file2arr", ".txt");
		byte[] data = new byte[23];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte)i;
		data[5] = (byte)200;
		Files.write(in.toPath(), data);
		file2arr.main(new String[] {in.getPath(), out.getPath()});
		// Each line holds 21 values and ends in CRLF, the last value closes with a brace and
		// semicolon, and byte 200 is written unsigned rather than as -56.
		assertEquals("{(byte)0,(byte)1,(byte)2,(byte)3,(byte)4,(byte)200,(byte)6,(byte)7,(byte)8,(byte)9,(byte)10,"
			+ "(byte)11,(byte)12,(byte)13,(byte)14,(byte)15,(byte)16,(byte)17,(byte)18,(byte)19,(byte)20,\r\n"
			+ "(byte)21,(byte)22};", new String(Files.readAllBytes(out.toPath())));
		in.delete();
		out.delete();
	}

	// The rules of a run.

	@Test
	public void fishBreedsAtTheFishTime()
	{
		click(5, 5);
		g.fp.setText("2");
		g.controlClick();
		tick(2);
		assertCensus(1, 0);
		tick(1);
		assertCensus(2, 0);
	}

	@Test
	public void sharkEatsANeighbouringFish()
	{
		click(11, 10);
		choose(g.objects, 2);
		click(10, 10);
		g.controlClick();
		tick(1);
		assertCensus(0, 1);
		assertEquals(0, earth.grid[10][10]);
	}

	@Test
	public void sharkStarvesAfterTheStarvingTime()
	{
		choose(g.objects, 2);
		click(10, 10);
		g.ss.setText("2");
		g.controlClick();
		tick(2);
		assertCensus(0, 1);
		tick(1);
		assertCensus(0, 0);
	}

	@Test
	public void openBorderHasNoNeighbourBeyondTheEdge()
	{
		choose(g.border, 1);
		cell corner = earth.upperleft;
		for (int i = 0; i < 200; i++)
		{
			cell n = corner.getRandomNeighbour((byte)0);
			// With an open border the corner has only three neighbours, so 200 draws must stay
			// among right, below and below-right.
			assertTrue(n == corner.right || n == corner.down || n == corner.right.down);
		}
	}

	@Test
	public void waterPastedOverAFishStaysWater()
	{
		click(5, 5);
		g.controlClick();
		tick(3);
		g.controlClick();
		int x = 0, y = 0;
		for (int i = 0; i < 50; i++)
			for (int j = 0; j < 50; j++)
				if (earth.grid[i][j] != 0) { x = i; y = j; }
		choose(g.objects, 4);
		// Water pasted over the one fish left after three ticks must still leave an empty grid
		// after the next tick.
		click(x, y);
		g.controlClick();
		tick(1);
		assertCensus(0, 0);
	}

	@Test
	public void toggledCellKeepsItsStateAndCount()
	{
		click(5, 5);
		cell c = earth.getCellAt(5*earth.cellW+1, 5*earth.cellH+1);
		c.changeState();
		c.changeState();
		g.controlClick();
		tick(1);
		// After two toggles and a tick, the grid and both counters must agree on an empty world.
		assertCensus(0, 0);
	}

	@Test
	public void eachEmptyNeighbourIsEquallyLikely()
	{
		cell c = earth.upperleft.right.down;
		Map<cell, Integer> picks = new HashMap<>();
		for (int i = 0; i < 9000; i++)
			picks.merge(c.getRandomNeighbour((byte)0), 1, Integer::sum);
		// 9000 draws over 8 empty neighbours give 1125 each on average. Reaching all 8 shows that
		// none is out of reach, and the bounds of 1000 and 1250 allow for chance.
		assertEquals(8, picks.size());
		for (int n : picks.values())
			assertTrue(picks.toString(), n > 1000 && n < 1250);
	}
}
