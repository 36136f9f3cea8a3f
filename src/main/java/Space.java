import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

// Space er spillebrettet: holder skipene og eksplosjonene, tar imot tastene og driver spillet.

public class Space extends javax.swing.JPanel implements KeyListener
{
	static final int BREDDE = 800, HOYDE = 600;
	// Startpunkt (x, y, vinkel) og farge for spiller 1 til 4
	private static final double[][] START = {{100, 300, 0}, {700, 300, Math.PI}, {400, 100, Math.PI / 2}, {400, 500, -Math.PI / 2}};
	private static final Color[] FARGER = {Color.CYAN, Color.YELLOW, Color.GREEN, Color.MAGENTA};
	public ArrayList<Ship> spillere = new ArrayList<Ship>();
	public ArrayList<Eksplosjon> bang = new ArrayList<Eksplosjon>();
	ArrayList<AIFighter> ai = new ArrayList<AIFighter>();
	javax.swing.Timer timer = new javax.swing.Timer(20, e -> tick()); // 50 ticks i sekundet

	public Space()
	{
		setBackground(Color.BLACK);
		setPreferredSize(new Dimension(BREDDE, HOYDE));
		setFocusable(true);
		addKeyListener(this);
	}
	
	// The loop starts once the panel is on screen, after AsteroidFighter has added the ships.
	@Override
	public void addNotify()
	{
		super.addNotify();
		timer.start();
	}
	
	public void leggTilSpiller(Ship ship)
	{
		ship.farge = FARGER[spillere.size()];
		ship.startPunkt = START[spillere.size()];
		ship.start();
		spillere.add(ship);
	}
	
	public void settSpillerTilAI(Ship ship)
	{
		ai.add(new AIFighter(this, ship));
	}
	
	void tick()
	{
		for (AIFighter a : ai)
			a.move();
		for (Ship s : spillere)
			s.flytt();
		// Skip inne i en eksplosjon dyttes bort fra sentrum.
		for (Eksplosjon e : bang)
		{
			for (Ship s : spillere)
			{
				if (Math.hypot(s.x - e.getXPos(), s.y - e.getYPos()) < e.getBlastRadius())
				{
					double v = Math.atan2(s.y - e.getYPos(), s.x - e.getXPos());
					s.vx += Math.cos(v) * e.getShockStrength() / 50.0;
					s.vy += Math.sin(v) * e.getShockStrength() / 50.0;
				}
			}
		}
		repaint();
	}
	
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		for (Ship s : spillere)
			s.tegn(g);
		// Eksplosjon.tegn tar seg selv ut av bang, så vi tegner fra en kopi.
		for (Eksplosjon e : new ArrayList<Eksplosjon>(bang))
			e.tegn(g);
	}
	
	private void tast(int kode, boolean ned)
	{
		Ship s1 = spillere.get(0), s2 = spillere.get(1);
		switch (kode)
		{
			case KeyEvent.VK_A: s1.k_left = ned; break;
			case KeyEvent.VK_D: s1.k_right = ned; break;
			case KeyEvent.VK_W: s1.k_up = ned; break;
			case KeyEvent.VK_SPACE: s1.k_fire = ned; break;
			case KeyEvent.VK_LEFT: s2.k_left = ned; break;
			case KeyEvent.VK_RIGHT: s2.k_right = ned; break;
			case KeyEvent.VK_UP: s2.k_up = ned; break;
			case KeyEvent.VK_ENTER: s2.k_fire = ned; break;
		}
	}
	
	@Override
	public void keyPressed(KeyEvent e)
	{
		tast(e.getKeyCode(), true);
	}
	@Override
	public void keyReleased(KeyEvent e)
	{
		tast(e.getKeyCode(), false);
	}
	@Override
	public void keyTyped(KeyEvent e)
	{
	}
}
