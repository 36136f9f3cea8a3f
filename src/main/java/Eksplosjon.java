/*
 * Models one expanding ring at a fixed point whose size grows linearly with the time since
 * construction, scaled by strength. getBlastRadius returns the same radius that tegn uses for the
 * outer ring. tegn also removes the explosion from the space's bang collection once more than 500
 * ms have passed.
 */
import java.awt.Color;
import java.awt.Graphics;

// Eksplosjon initseres i en gitt posisjon med en gitt styrke.
// Styrken spesifiserer hvor stor eksplosjonen blir.

public class Eksplosjon 
{
	private final int LIFEEXP = 500; // antall millisekunder eksplosjonen eksisterer.
	private Space knownSpace;
	private int x, y;
	private double s;	// Styrken til eksplosjonen
	private long tickLaget; // tidspunktet eksplosjonen ble laget
	
	public int getXPos()
	{
		return x;
	}
	public int getYPos()
	{
		return y;
	}
	public int getShockStrength()
	{
		// The strength is truncated toward zero, so 2.9 gives 2.
		return (int) s;
	}
	public int getBlastRadius()
	{
		double progress = 0.0;
		long elapsed = System.currentTimeMillis() - tickLaget;
		// Progress is not capped at 1, so the radius keeps growing after 500 ms; at 750 ms
		// progress is 1.5.
		progress = (double) elapsed / LIFEEXP;
		
		// For strength 20 at 250 ms: progress is 0.5 and the radius is 5 * 0.5 * 20 = 50.
		return (int) (5 * progress * s);
	}
	public Eksplosjon(Space knownSpace, int xPos, int yPos, double strength)
	{
		x = xPos;
		y = yPos;
		s = strength;
		this.knownSpace = knownSpace;
		tickLaget = System.currentTimeMillis();
	}
	
	public void tegn(Graphics page)
	{
		double progress = 0.0;
		long elapsed = System.currentTimeMillis() - tickLaget;
		if (elapsed > LIFEEXP)
		{
			// Only removes the explosion; this call still goes on and draws one last frame.
			knownSpace.bang.remove(this);
			
		}
		progress = (double) elapsed / LIFEEXP;
		page.setColor(Color.WHITE);
		page.drawOval((int) (x - 5 * progress * s), (int) (y - 5 * progress * s), 
				(int) (10 * progress * s), (int) (10 * progress * s));
		
		// The five filled disks shrink and brighten in turn, each painted over the last, so the
		// core is brightest.
		page.setColor(new Color(40, 40, 40));
		page.fillOval( (int)(x-5 * progress * s * 0.2), (int)(y-5 * progress * s * 0.2), 
				(int)(10 * progress * s * 0.2), (int)(10 * progress * s * 0.2));
		
		page.setColor(new Color(100, 100, 100));
		page.fillOval( (int)(x-5 * progress * s * 0.17), (int)(y-5 * progress * s * 0.17), 
				(int)(10 * progress * s * 0.17), (int)(10 * progress * s * 0.17));
		
		page.setColor(new Color(160, 160, 160));
		page.fillOval( (int)(x-5 * progress * s * 0.14), (int)(y-5 * progress * s * 0.14), 
				(int)(10 * progress * s * 0.14), (int)(10 * progress * s * 0.14));
		
		page.setColor(new Color(215, 215, 215));
		page.fillOval( (int)(x-5 * progress * s * 0.1), (int)(y-5 * progress * s * 0.1), 
				(int)(10 * progress * s * 0.1), (int)(10 * progress * s * 0.1));

		page.setColor(Color.WHITE);
		page.fillOval( (int)(x-5 * progress * s * 0.06), (int)(y-5 * progress * s * 0.06), 
				(int)(10 * progress * s * 0.06), (int)(10 * progress * s * 0.06));
	}
}
