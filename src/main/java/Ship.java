import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;

// Ship er et romskip som styres med k_-flaggene, flyr, skyter og tar skade.
// Vinkelen er i radianer i skjermkoordinater: skipet flyr langs (cos, sin), og k_right øker vinkelen.

public class Ship
{
	private static final int STORRELSE = 15, SKUDDFART = 12, REKKEVIDDE = 40, LADETID = 10;
	public boolean k_left, k_right, k_up, k_fire;
	private Space space;
	private PlayerInfo info;
	String navn;
	Color farge = Color.WHITE;
	private double maxFart, skyv, sving;
	private int styrke;
	double x, y, vx, vy, angle;
	double[] startPunkt; // x, y og vinkel
	int helse, tap;
	int lading; // ticks til neste skudd kan gå
	ArrayList<double[]> skudd = new ArrayList<double[]>(); // x, y, vx, vy og ticks igjen
	
	public Ship(Space space, PlayerInfo info, String navn, double maxFart, double skyv, double sving, int styrke)
	{
		this.space = space;
		this.info = info;
		this.navn = navn;
		this.maxFart = maxFart;
		this.skyv = skyv;
		this.sving = sving;
		this.styrke = styrke;
	}
	
	public double getXPos()
	{
		return x;
	}
	public double getYPos()
	{
		return y;
	}
	public double getAngle()
	{
		return angle;
	}
	
	// Til startpunktet med full helse og ingen fart.
	void start()
	{
		x = startPunkt[0];
		y = startPunkt[1];
		angle = startPunkt[2];
		vx = 0;
		vy = 0;
		helse = 100;
		info.oppdater();
	}
	
	void flytt()
	{
		if (k_left)
			angle -= sving;
		if (k_right)
			angle += sving;
		if (k_up)
		{
			vx += skyv * Math.cos(angle);
			vy += skyv * Math.sin(angle);
		}
		double fart = Math.hypot(vx, vy);
		if (fart > maxFart)
		{
			vx = vx * maxFart / fart;
			vy = vy * maxFart / fart;
		}
		// Ut på den ene kanten, inn på den andre.
		x = (x + vx + Space.BREDDE) % Space.BREDDE;
		y = (y + vy + Space.HOYDE) % Space.HOYDE;
		
		lading--;
		if (k_fire && lading <= 0)
		{
			skudd.add(new double[] {x + STORRELSE * Math.cos(angle), y + STORRELSE * Math.sin(angle),
					SKUDDFART * Math.cos(angle), SKUDDFART * Math.sin(angle), REKKEVIDDE});
			lading = LADETID;
		}
		for (Iterator<double[]> it = skudd.iterator(); it.hasNext();)
		{
			double[] s = it.next();
			s[0] += s[2];
			s[1] += s[3];
			boolean borte = --s[4] <= 0;
			for (Ship m : space.spillere)
			{
				if (!borte && m != this && Math.hypot(m.x - s[0], m.y - s[1]) < STORRELSE)
				{
					m.treff(styrke, s[0], s[1]);
					borte = true;
				}
			}
			if (borte)
				it.remove();
		}
	}
	
	private void treff(int skade, double sx, double sy)
	{
		helse -= skade;
		space.bang.add(new Eksplosjon(space, (int) sx, (int) sy, skade));
		if (helse <= 0)
		{
			space.bang.add(new Eksplosjon(space, (int) x, (int) y, skade * 3));
			tap++;
			start(); // start() oppdaterer infopanelet selv
		}
		else
			info.oppdater();
	}
	
	void tegn(Graphics g)
	{
		g.setColor(farge);
		int[] px = {(int) (x + STORRELSE * Math.cos(angle)), (int) (x + 10 * Math.cos(angle + 2.5)), (int) (x + 10 * Math.cos(angle - 2.5))};
		int[] py = {(int) (y + STORRELSE * Math.sin(angle)), (int) (y + 10 * Math.sin(angle + 2.5)), (int) (y + 10 * Math.sin(angle - 2.5))};
		g.drawPolygon(px, py, 3);
		for (double[] s : skudd)
			g.fillRect((int) s[0] - 1, (int) s[1] - 1, 3, 3);
	}
}
