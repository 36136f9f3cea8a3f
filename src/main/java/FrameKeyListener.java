/*
 * Prints a line to standard output for every typed and pressed key, with an extra line first when
 * the key is 4; releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// FrameKeyListener skriver ut tastehendelser, med egen melding for tasten 4.

public class FrameKeyListener extends javax.swing.JPanel implements KeyListener
{

		@Override
		public void keyTyped(KeyEvent e) 
		{
			if (e.getKeyChar() == '4')
			{
				System.out.println("hhahatype");
			}
			System.out.println("hvasomhelsttpype");
		}
		@Override
		public void keyPressed(KeyEvent e)
		{
			if (e.getKeyCode() == KeyEvent.VK_4)
			{
				System.out.println("hhahpress");
			}
			System.out.println("presspress");
		}
		@Override
		public void keyReleased(KeyEvent e) 
		{
		}
	
}
