/*
 * A small panel shows the step count and a speed scrollbar, and owns the Swing timer that drives
 * the simulation. Each tick runs two simulation steps on earth and then copies its fish and shark
 * counts into two labels. The state field is shared with the control panel, which sets it to 0 or
 * 1 and starts or stops actiontimer; the count labels are created and assigned by that panel as
 * well.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.Timer;

public class timer extends Container
{
 	/**
 	 * This is the starting delay in milliseconds and also the scrollbar maximum, so the delay is
 	 * 250 minus the bar value.
 	 */
 	public final int initDelay = 250;

	public Label timeLabel;
	/**
	 * Number of simulation steps taken; it rises by 2 per tick.
	 */
	public int date;
	public boolean even;
	public Label speedLabel;
	public Label numFishes,numSharks;
	public Scrollbar bar;
	public universe earth;
	public Timer actiontimer;

	public final String line = "__________________";
	/**
	 * 0 while stopped and 1 while running; only the control panel changes it.
	 */
	public int state = 0;

	public static final int width = 120, height = 60;


	public String getTimeStr()
	{
		return "time: "+date;
	}

	/**
	 * The delay is read again on every tick, so a scrollbar change applies from the next tick on.
	 * The bar's maximum reachable value is 250 minus its visible amount of 20, which is 230, so
	 * the delay ranges from 250 ms down to 20 ms; the start value 115 gives 135 ms. The counts are
	 * read after both steps.
	 */
	public void timerEvent()
	{
		actiontimer.setDelay(initDelay - bar.getValue() );
   		timestep();
   		timestep();
		numFishes.setText(""+earth.numFishes);
		numSharks.setText(""+earth.numSharks);
	}
   	/**
   	 * even is set before earth.update, so anything that reads it during that update sees the
   	 * parity of the new date.
   	 */
   	public void timestep()
   	{
  		date++;
  		timeLabel.setText(getTimeStr());
		even = ((date % 2)==0);
		earth.update();
	}


    /**
     * The timer is only created here; the control panel starts it.
     */
    public timer()
    {
		actiontimer = new Timer(initDelay, new ActionListener() {
        	public void actionPerformed(ActionEvent evt) { timerEvent(); }
		});

      	setLayout(new GridLayout(0,1));

	  	timeLabel = new Label(getTimeStr());
	  	timeLabel.setAlignment(Label.CENTER);
	  	add(timeLabel);
	  	add(new Label(line));

	  	speedLabel = new Label("-          Speed          +");
	  	speedLabel.setAlignment(Label.CENTER);

	  	add(speedLabel);
	  	bar = new Scrollbar(Scrollbar.HORIZONTAL, 115, 20, 0, initDelay);
	  	add(bar);
	  	bar.addAdjustmentListener(
	  		new AdjustmentListener() {
        		public void adjustmentValueChanged(AdjustmentEvent e) { delayChanged(); }
			});
    }

    public void delayChanged()
    {
    }


	/**
	 * The same fixed 120 by 60 size is used for minimum, maximum and preferred.
	 */
	public Dimension getMinimumSize()     {return new Dimension(width, height);}
	public Dimension getMaximumSize()     {return getMinimumSize();}
  	public Dimension getPreferredSize()   {return getMinimumSize();}


}
