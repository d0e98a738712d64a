/*
 * A canvas shows a square world of water, fish and sharks. The world is stored as linked cell
 * objects reached from upperleft and mirrored into a byte grid that paint draws from. The timer
 * calls update() once per step, and that call is delegated to the cell chain. Changes to the
 * border style or size reallocate grid through updateBorder. A mouse press pastes the pattern
 * chosen on the control panel into the cell under the pointer, and drawing is double-buffered. In
 * colour mode, grid values index the colors table; otherwise the values 0 to 4 pick water or one
 * of four scaled images.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

public class universe extends Canvas
{
	public final boolean simple_graphics=false;

	public int size;

	public int pasteVal=0;
	/**
	 * Indexed by grid value in colour mode, so grid values must stay below 30. Entries 10 to 19
	 * run green from 255 down to 71, and entries 20 to 29 run red the same way.
	 */
	public static final Color colors[] =
	{ Color.cyan,Color.green,Color.red,Color.green,Color.red,
	Color.black, Color.black, Color.black, Color.black, Color.black,
	new Color(0,255,0), new Color(0,233,0), new Color(0,211,0), new Color(0,191,0), new Color(0,171,0)
	, new Color(0,151,0), new Color(0,131,0), new Color(0,111,0), new Color(0,91,0), new Color(0,71,0)
	, new Color(255,0,0), new Color(233,0,0), new Color(211,0,0), new Color(191,0,0), new Color(171,0,0)
	, new Color(151,0,0), new Color(131,0,0), new Color(111,0,0), new Color(91,0,0), new Color(71,0,0)};
	/**
	 * Indexed by pasteVal. The numbers match the paint cases: 1 fish, 2 shark, 0 water.
	 */
	public static final int pasteArr[][][] =
	{
	{{1}}
	, {{1,1},{1,1}}
	, {{2}}
	, {{2,2},{2,2}}
	, {{0}}
	, {{0,0},{0,0}} };
	public int borderStyle;

 	public cell upperleft;
 	public byte[][] grid;
 	/**
 	 * Pixel size of one cell, found by integer division, so leftover pixels stay undrawn; for
 	 * example, a width of 700 with size 30 gives 23, using 690 pixels.
 	 */
 	public int cellW,cellH;
	public Random fate;
	public int numFishes = 0;
	public int numSharks = 0;
	/**
	 * Copied from the control panel's text fields when a run starts.
	 */
	public int fp,sp,ss;
	public boolean timecourse;

	public Image shark1, shark2, fish1, fish2;
	private Image s1,s2,f1,f2;

	/**
	 * Cells are created row by row, each linked to its left and upper neighbours, which were built
	 * earlier in the same loop. Time and universe are then handed to the cell class through
	 * class-level calls, not per cell, and updateBorder needs upperleft to be set.
	 */
	public universe(int s, int b, timer t)
	{
		timecourse = false;
	   	fish1 = PcxReader.loadImage(bilder.getPcxInputStream(bilder.fish1_pcx));
		fish2 = PcxReader.loadImage(bilder.getPcxInputStream(bilder.fish2_pcx));
		shark1 = PcxReader.loadImage(bilder.getPcxInputStream(bilder.shark1_pcx));
		shark2 = PcxReader.loadImage(bilder.getPcxInputStream(bilder.shark2_pcx));



		fate = new Random();
		size = s;
		borderStyle = b;
		addMouseListener(new MouseListener() {
			@Override
			public void mouseClicked(MouseEvent e) {	}
			@Override
			public void mousePressed(MouseEvent e) { onClick(e.getX(),e.getY());}
			@Override
			public void mouseReleased(MouseEvent e) { }
			@Override
			public void mouseEntered(MouseEvent e) { }
			@Override
			public void mouseExited(MouseEvent e) { }
		});

		// position types: 0 top-left, 1 left, 2 bottom-left, 3 top, 4 center,
		// 5 bottom, 6 top-right, 7 right, 8 bottom-right
        cell[][] grd = new cell[size][ size];
		// Row by row, for size 4: yy=0 gives types 0,3,3,6 and yy=3 gives 2,5,5,8; with size 1,
		// the single cell gets type 0.
		for( int yy = 0; yy< size; yy++)
			for( int xx = 0; xx<size; xx++)
			{
				grd[xx][yy] = new cell();
				if(xx>0) grd[xx][yy].setleft(grd[xx-1][yy]);
				if(yy>0) grd[xx][yy].setup(grd[xx][yy-1]);
				if(xx==0)
				{
					if(yy==0)	{upperleft = grd[xx][yy]; upperleft.posType = 0;	}
					else if(yy==(size-1))      grd[xx][yy].posType = 2;
					else                       grd[xx][yy].posType = 1;
				}
				else if(xx==(size-1))
				{
					if(yy==0)	           	grd[xx][yy].posType = 6;
					else if(yy==(size-1)) 	grd[xx][yy].posType = 8;
					else                   	grd[xx][yy].posType = 7;
				}
				else
				{
					if(yy==0)               grd[xx][yy].posType = 3;
					else if(yy==(size-1))   grd[xx][yy].posType = 5;
					else                    grd[xx][yy].posType = 4;
				}
			}
		cell.setTime(t);
		cell.setUniverse(this);
		updateBorder();
	}

	public void update()
	{
		upperleft.update();
	}
 	/**
 	 * The size rises first; grid keeps its old dimensions until updateBorder runs, which the
 	 * control panel triggers through showAll.
 	 */
 	public void increase()
 	{
 		size+=2;
 		upperleft.inc(this);
 	}
	public void updateBorder()
	{
		upperleft.updateBorder(borderStyle);
		// A fresh grid is all zeros at the current size, before xy walks the cells from origin
		// (0,0).
		grid = new byte[size][size];
		upperleft.xy((short)0,(short)0);
	}


	public void showAll()
	{
		updateBorder();
	}

	/**
	 * getCellAt returns whatever upperleft.get leaves here; onClick clears it after a paste so
	 * that a later lookup cannot return that cell again.
	 */
	public cell search = null;
	/**
	 * Pixel coordinates become cell indices by integer division: with cellW 35, x=100 gives column
	 * 2.
	 */
	public cell getCellAt(int ax, int ay)
	{
		int xx = ax/cellW;
		int yy = ay/cellH;
		upperleft.get(xx,yy);
		return search;
	}

	/**
	 * Ignored while disabled, which is during a run and during a rebuild.
	 */
	public void onClick(int ax, int ay)
	{
		if(!isEnabled()) return;
		cell cc = getCellAt(ax,ay);
		if(cc!=null)
		{
			cc.paste(pasteArr[pasteVal]);
			search = null;
			repaint();
		}
	}

	private Image offScreenImage = null;
  	private Graphics offScreenGraphics;
	/**
	 * Paints into an offscreen image and copies it over in one draw, instead of the default update
	 * that clears the canvas first.
	 */
	public synchronized void update(Graphics g) {
    // double buffer it
    		Dimension d = this.getSize();
    		// The buffer is made again whenever the canvas size changes; a zero size has nothing to draw.
    		if (d.width <= 0 || d.height <= 0) return;
    		if (offScreenImage == null || offScreenImage.getWidth(null) != d.width || offScreenImage.getHeight(null) != d.height) {
      			offScreenImage = this.createImage(d.width, d.height);
      			offScreenGraphics = offScreenImage.getGraphics();
    		}

    		paint(offScreenGraphics);
    		g.drawImage(offScreenImage,0,0,null);
  	}


	public void old_paint(Graphics g)
	{
		cellW = getWidth()/size; //getWidth()=aktuelle Breite Komponente
		cellH = getHeight()/size;
		short xx,yy;
		for(yy=0;yy<size;yy++)
			for(xx=0;xx<size;xx++)
			{
				if(grid[xx][yy]==0) g.setColor(Color.cyan);
				if(grid[xx][yy]==1) g.setColor(Color.green);
				if(grid[xx][yy]==2) g.setColor(Color.red);

				g.fillRect(xx*cellW, yy* cellH,(xx+1)*cellW, yy+1* cellH);
			}
	}
	
	/**
	 * Scales all four images to exactly one cell; paint draws them at cell corners without any
	 * further scaling.
	 */
	public void resizeImages()
	{
		s1 = shark1.getScaledInstance(cellW, cellH, 0);
		s2 = shark2.getScaledInstance(cellW, cellH, 0);
		f1 = fish1.getScaledInstance(cellW, cellH, 0);
		f2 = fish2.getScaledInstance(cellW, cellH, 0);
	}
	
	/**
	 * Cell sizes and images are recomputed before scheduling a paint, so paint's size check
	 * usually finds nothing to redo. A call to repaint(100) uses the inherited overload and skips
	 * this.
	 */
	public void repaint()
	{
		cellW = getWidth()/size;
		cellH = getHeight()/size;
		resizeImages();
		super.repaint();
	}

	/**
	 * Images are rescaled only when the cell size has changed, and not in colour mode, which fills
	 * plain rectangles. In image mode, a grid value outside 0 to 4 draws nothing for that cell.
	 */
	public void paint(Graphics g)
	{
		if((getWidth()/size != cellW) || (getHeight()/size != cellH))
		{
			cellW = getWidth()/size; //getWidth()=aktuelle Breite Komponente
			cellH = getHeight()/size;
			if(!timecourse)
				resizeImages();
		}

        for(short yy=0;yy<size;yy++)
			for(short xx=0;xx<size;xx++)
			{
				if(timecourse) {
					g.setColor(colors[grid[xx][yy]]);
					g.fillRect(xx*cellW, yy* cellH,cellW, cellH);
				}
				else
				{
					switch(grid[xx][yy])
					{
					case 0: // water
						g.setColor(Color.cyan);
						g.fillRect(xx*cellW, yy* cellH,cellW, cellH);
						break;
					case 1: // fish
						g.drawImage(f1, xx*cellW, yy* cellH, null);
						break;
					case 2: // shark
						g.drawImage(s1, xx*cellW, yy* cellH, null);
						break;
					case 3: // fish, second image
						g.drawImage(f2, xx*cellW, yy* cellH, null);
						break;
					case 4: // shark, second image
						g.drawImage(s2, xx*cellW, yy* cellH, null);
						break;
					}
				}

			}
	}

	/**
	 * The minimum allows 3 pixels per cell.
	 */
	public Dimension getMinimumSize()     {return new Dimension(size*3,size*3);}
	public Dimension getMaximumSize()     {return new Dimension(2100, 2100);}
  	public Dimension getPreferredSize()   {return new Dimension(700,700);}
}
