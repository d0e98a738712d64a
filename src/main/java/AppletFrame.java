/*
 * Shows a wator component in its own AWT window: the constructor initialises it, adds it, packs,
 * sizes and shows the frame, and closing the window stops its running action timer, disposes the
 * frame and exits the JVM.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AppletFrame extends Frame {
  private wator display;

  AppletFrame(String title, wator w, int width, int height) 
  {
    super(title);
	display=w; // save a reference to the applet
	display.init(); 
    display.setVisible(true);
    this.add(w);
    this.pack();
	this.setSize(width,height);
    this.show();
    this.addWindowListener(
       new WindowAdapter() { public void windowClosing(WindowEvent arg0) { close(); } }
    );
  }

  public void close() {
	if (display.globaltime.actiontimer.isRunning()) 
		display.globaltime.actiontimer.stop();
	display.removeAll();
	this.dispose(); 
    try { this.finalize(); } catch (Throwable e) {System.err.println("Error on shuting down: " + e); }
    System.out.println("bye");
	System.exit(0);
  }
}
