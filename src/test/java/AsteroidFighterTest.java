/*
 * Tests build a two-player game without a window and call Space.tick directly on the Swing thread,
 * so every step is counted exactly, then read ship, explosion and info-panel fields. Both ships
 * share top speed 7, thrust 0.3, turn 0.08 and damage 20, and start at (100,300) facing 0 and
 * (700,300) facing π. The tests that go through AsteroidFighter.main read its static universe
 * instead.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Test;

// Spillet drives tick for tick på Swing-tråden; Space sin egen timer går bare når panelet vises.

public class AsteroidFighterTest
{
	private Space space;
	private Ship s1, s2;
	private PlayerInfo info2;

	@Before
	public void lagSpill() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			space = new Space();
			PlayerInfo info1 = new PlayerInfo(space);
			info2 = new PlayerInfo(space);
			s1 = new Ship(space, info1, "Player 1", 7, 0.3, 0.08, 20);
			s2 = new Ship(space, info2, "Player 2", 7, 0.3, 0.08, 20);
			info1.setShipPointer(s1);
			info2.setShipPointer(s2);
			space.leggTilSpiller(s1);
			space.leggTilSpiller(s2);
		});
	}

	/**
	 * invokeAndWait blocks until all n ticks are done, so the asserts that follow see a settled
	 * state.
	 */
	private void ticks(int n) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			for (int i = 0; i < n; i++)
				space.tick();
		});
	}

	@Test
	public void startsWithTwoShips() throws Exception
	{
		AsteroidFighter.main(new String[0]);
		assertEquals(2, AsteroidFighter.universe.spillere.size());
		assertTrue(AsteroidFighter.universe.timer.isRunning());
	}

	@Test
	public void optionsAddComputerPlayers() throws Exception
	{
		AsteroidFighter.main(new String[] {"-ai", "-p3", "-p4"});
		assertEquals(4, AsteroidFighter.universe.spillere.size());
		assertEquals(3, AsteroidFighter.universe.ai.size());
	}

	@Test
	public void keysSteerBothPlayers() throws Exception
	{
		space.getKeyListeners()[0].keyPressed(new KeyEvent(space, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		space.getKeyListeners()[0].keyPressed(new KeyEvent(space, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertTrue(s1.k_left);
		assertTrue(s2.k_fire);
		space.getKeyListeners()[0].keyReleased(new KeyEvent(space, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		assertFalse(s1.k_left);
		// The first shot leaves on tick 1, since lading drops from 0 to -1, and the next can only
		// leave on tick 11. Ten ticks therefore give exactly one shot, and since no one turns, s2
		// keeps π.
		ticks(10);
		assertEquals(Math.PI, s2.getAngle(), 0);
		assertEquals(1, s2.skudd.size());
	}

	@Test
	public void shotHitsAndDestroys() throws Exception
	{
		// s1's shot starts at x 115 and moves 12 per tick, so on tick 15 it reaches 295, inside
		// the 15-pixel hit circle around 300. The shot fired on tick 11 stands at 235 after tick
		// 20 and hits five ticks into the next run, which takes the last 20 health and respawns s2
		// at 700.
		s2.x = s1.x + 200;
		s1.k_fire = true;
		ticks(20);
		assertEquals(80, s2.helse);
		// Explosions leave bang only when painted, and these ticks never paint.
		assertEquals(1, space.bang.size());
		assertTrue(info2.tekst.getText().contains("Helse: 80"));
		s2.helse = 20;
		s2.x = 300;
		ticks(20);
		assertEquals(100, s2.helse);
		assertEquals(1, s2.tap);
		assertEquals(700, s2.x, 1);
		assertTrue(info2.tekst.getText().contains("Tap: 1"));
	}

	@Test
	public void speedWrapReloadAndBlast() throws Exception
	{
		s1.k_up = true;
		s1.k_fire = true;
		// Thrust of 0.3 per tick reaches 7.2 on tick 24 and is clamped to 7. Shots leave on ticks
		// 1, 11 and 21.
		ticks(25);
		assertEquals(7, Math.hypot(s1.vx, s1.vy), 1e-9);
		assertEquals(3, s1.skudd.size());
		s1.x = 798;
		// 798 + 7 wraps past 800 to 5.
		ticks(1);
		assertEquals(5, s1.x, 1e-9);
		space.bang.add(new Eksplosjon(space, 400, 300, 1000));
		s2.x = 420;
		s2.y = 300;
		Thread.sleep(50);
		ticks(2);
		assertTrue(s2.x > 420);
	}

	@Test
	public void explosionLeavesAfterItsTime() throws Exception
	{
		space.setSize(800, 600);
		space.bang.add(new Eksplosjon(space, 400, 300, 20));
		space.print(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
		assertEquals(1, space.bang.size());
		Thread.sleep(510);
		space.print(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
		assertTrue(space.bang.isEmpty());
	}

	@Test
	public void computerTurnsToItsTargetAndHits() throws Exception
	{
		space.settSpillerTilAI(s2);
		s2.x = 100;
		s2.y = 500;
		s2.angle = Math.PI / 2 + 0.05; // målet ligger nesten rett bak
		ticks(1);
		assertTrue(s2.k_right);
		s2.x = 100;
		s2.y = 500;
		s2.angle = 0;
		boolean retter = false;
		for (int i = 0; i < 40 && !retter; i++)
		{
			ticks(1);
			// Comparing cosines measures the heading error modulo 2π, so an angle that has turned
			// past ±π still counts.
			retter = Math.cos(s2.angle - Math.atan2(s1.y - s2.y, s1.x - s2.x)) > Math.cos(0.1);
		}
		assertTrue(retter);
		ticks(60);
		assertTrue(s1.helse < 100 || s1.tap > 0);
	}

	@Test
	public void frameKeyListenerPrintsKeyPresses()
	{
		PrintStream ut = System.out;
		ByteArrayOutputStream skrevet = new ByteArrayOutputStream();
		System.setOut(new PrintStream(skrevet));
		// Output is restored before the assert, so a failure is reported on the real stream.
		FrameKeyListener l = new FrameKeyListener();
		l.keyPressed(new KeyEvent(l, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_4, '4'));
		l.keyPressed(new KeyEvent(l, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		System.setOut(ut);
		assertEquals(String.format("hhahpress%npresspress%npresspress%n"), skrevet.toString());
	}
}
