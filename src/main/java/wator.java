import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The applet: the canvas fills the window, and the timer stands above the god column at the
 * right.
 */
public class wator extends Applet
{
	public timer globaltime;

	public void init()
	{
		globaltime = new timer();
		universe earth = new universe(50, 0, globaltime);
		globaltime.earth = earth;
		god control = new god(earth, globaltime);

		setLayout(new BorderLayout());
		add(earth, BorderLayout.CENTER);
		Panel column = new Panel(new BorderLayout());
		column.add(globaltime, BorderLayout.NORTH);
		column.add(control, BorderLayout.CENTER);
		add(column, BorderLayout.EAST);
	}

	public static void main(String[] args)
	{
		new AppletFrame("wator", new wator(), 830, 740);
	}
}
