/*
 * A vertical side panel of controls drives the simulation canvas (earth) and the step timer
 * (globaltime). The Start/Pause button flips globaltime.state and starts or stops its Swing timer.
 * Starting a run also locks the editing controls and copies the three parameter fields into earth.
 * Growing the world is a two-click sequence: "size +2" enlarges earth but leaves the run button
 * off until "update screen" rebuilds and redraws the canvas. The constructor also creates the fish
 * and shark count labels and hands them to the timer, which rewrites them on every tick.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class god extends Container
{
	public final String PlusText = "size +2";
	/**
	 * The button built from this text is stored in updateScreen and runs showAll. It redraws the
	 * canvas after a size increase.
	 */
	public final String UpdateScreenText = "update screen";
	/**
	 * Separator text, added as a label between groups of controls.
	 */
	public final String line = "__________________";
	/**
	 * Starting text of the parameter fields; these are parsed as ints only when a run starts.
	 */
	public final String initFP = "5";
	public final String initSP = "20";
	public final String initSS = "10";


	public Button control;
	public Button plus,updateScreen;
	public Checkbox timecourse;
	public TextField fp,sp,ss;
	public Label sizeXY;
	public timer globaltime;
	public universe earth;
	public Choice border;
	public Choice objects;

	/**
	 * The selected index becomes earth.pasteVal, which picks universe.pasteArr[index], so the
	 * order and count of these six entries must match those patterns.
	 */
	public static final String[] predef = {"one fish","2x2 fish","one shark","2x2 sharks","one water","2x2 water"};
	/**
	 * Fixed pixel size that all three size methods report.
	 */
	public static final int width = 120;
	public static final int maxhigh = 520;


	/**
	 * State 0 means stopped, so the button offers Start; any other state shows Pause.
	 */
	public String getStateText()
	{
		if(globaltime.state==0) return "Start";
		else return "Pause";
	}

	/**
	 * GridLayout(0,1) stacks components in one column, so the order of the add calls is the order
	 * on screen from top to bottom.
	 */
	public god(universe u, timer t)
	{
		earth = u;
		setLayout(new GridLayout(0,1));

		globaltime = t;

		add(new Label(line));

		control = new Button(getStateText());
		add(control);
		control.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ controlClick(); }
		} );

		sizeXY = new Label("size: "+u.size+"*"+u.size );
		sizeXY.setAlignment(Label.CENTER);

		add(new Label(line));
		add(sizeXY);

		plus    = new Button(PlusText);
		add(plus);
		plus.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ incSize(); }
		} );

		updateScreen = new Button(UpdateScreenText);
		add(updateScreen);
		updateScreen.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ showAll(); }
		} );

		sizeXY.setText("size: "+u.size+"*"+u.size );
		// Off until incSize has grown the world, because before that there is nothing to rebuild.
		updateScreen.setEnabled(false);


		add(new Label(line));
		add(new Label("Borderstyle"));

		// The item index is stored directly as earth.borderStyle, so the item order is the border
		// style number.
		border = new Choice();
		border.add("periodic/torus(donut)");
		border.add("open / disc");
		border.add("symmetric / mirror");
		border.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e) {
				newBorder(border.getSelectedIndex());
			}
		});
		add(border);
		border.select(u.borderStyle);

		add(new Label(line));
		add(new Label("paste:"));
		objects = new Choice();
		for(int i=0;i<predef.length;i++)
			objects.add(predef[i]);
		objects.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e) {
				pasteSelected(objects.getSelectedIndex());
			}
		});
		add(objects);


		add(new Label(line));
		add(new Label("fish pregnancy time:"));
		fp = new TextField(initFP);
		add(fp);

		add(new Label(line));
		add(new Label("shark pregnancy time:"));
		sp = new TextField(initSP);
		add(sp);

		add(new Label(line));
		add(new Label("shark starving time:"));
		ss = new TextField(initSS);
		add(ss);

		add(new Label(line));

		// These labels belong to the timer, and timerEvent writes into them, so this panel must be
		// built before the timer first fires.
		t.numFishes = new Label("0",Label.RIGHT);
		t.numFishes.setForeground(Color.green);
		t.numSharks = new Label("0",Label.RIGHT);
		t.numSharks.setForeground(Color.red);
		add(t.numFishes);
		add(t.numSharks);

		add(new Label(line));
		timecourse = new Checkbox("timecourse");
		timecourse.addItemListener(
			new ItemListener() { public void itemStateChanged(ItemEvent e) {
				tcChanged(e.getStateChange());
        		}
         	}
        );
        add(timecourse);
        add(new Label("turn on to visualize:"));
        add(new Label("fish, pregnancy"));
        add(new Label("green; dark -> light"));
        add(new Label("shark, hunger"));
        add(new Label("red; light -> dark"));
    }

    /**
     * Only SELECTED turns colour mode on; the repaint makes paint switch between the colours table
     * and the images.
     */
    public void tcChanged(int stateChanged)
    {
    	earth.timecourse = (stateChanged == ItemEvent.SELECTED);
    	earth.repaint();
    }

    /**
     * Takes effect on the next mouse press on the canvas, in universe.onClick.
     */
    public void pasteSelected(int i) {
		earth.pasteVal=i;
	}

	public void newBorder(int newb) {
		earth.borderStyle = newb;
		earth.updateBorder();
	}

	/**
	 * The cells are enlarged here, but the canvas is not rebuilt yet; disabling the run button
	 * stops a run from starting until showAll has finished.
	 */
	public void incSize()
	{
		sizeXY.setText("increasing... ");
		earth.increase();
		sizeXY.setText("press OK for "+earth.size+"*"+earth.size );
		updateScreen.setEnabled(true);
		control.setEnabled(false);
	}
	/**
	 * The canvas is hidden and disabled during the rebuild so that it does not paint or accept
	 * pastes halfway through (onClick checks isEnabled); the run button comes back only at the
	 * end.
	 */
	public void showAll()
	{
		updateScreen.setEnabled(false);
		sizeXY.setText("loading...");
		earth.setVisible(false);
		earth.setEnabled(false);
		earth.showAll();
		earth.setEnabled(true);
		earth.setVisible(true);

		earth.repaint();
		sizeXY.setText("size: "+earth.size+"*"+earth.size );
		control.setEnabled(true);
	}
	/**
	 * Locks every editor, and the canvas too, so a press on it does nothing during a run. The
	 * parses can throw NumberFormatException, which controlClick catches. They run in order fp,
	 * sp, ss, so if sp holds no number, earth.fp has already been updated.
	 */
	public void disableControl()
	{
		plus.setEnabled(false);
		border.setEnabled(false);
		objects.setEnabled(false);
		earth.setEnabled(false);
		fp.setEnabled(false);
		sp.setEnabled(false);
		ss.setEnabled(false);
		// braucht direkt:
		earth.fp = Integer.parseInt(fp.getText());
		earth.sp = Integer.parseInt(sp.getText());
		earth.ss = Integer.parseInt(ss.getText());
		earth.repaint(100);
	}
	public void enableControl()
	{
		plus.setEnabled(true);
		fp.setEnabled(true);
		sp.setEnabled(true);
		ss.setEnabled(true);
		border.setEnabled(true);
		objects.setEnabled(true);
		earth.setEnabled(true);
	}

	/**
	 * When starting, controls are locked and parameters copied before the timer starts, so the
	 * first step uses them. When pausing, the timer stops before the controls come back, so no
	 * step runs during editing. A parameter field that holds no number leaves the run stopped and
	 * the controls open for editing.
	 */
	public void controlClick()
	{
		if(globaltime.state==0)
	 	{
			globaltime.state=1;
			try {
				disableControl();
				globaltime.actiontimer.start();
			} catch(NumberFormatException e) {
				globaltime.state=0;
				enableControl();
			}
		}
	 	else
		{
			globaltime.state=0;
			globaltime.actiontimer.stop();
			enableControl();
	  	}
	 	control.setLabel(getStateText());
	}


	/**
	 * Width 120 and height 520 are used as minimum, maximum and preferred size alike.
	 */
	public Dimension getMinimumSize()     {return new Dimension(width,maxhigh);}
	public Dimension getMaximumSize()     {return new Dimension(width,maxhigh);}
  	public Dimension getPreferredSize()   {return getMaximumSize();}
}
