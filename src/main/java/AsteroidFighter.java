/*
 * Starts the game from the command line: it reads flags, builds one shared Space with four ships
 * and their info panels, and shows them in a window with the space in the center and the info
 * panels below. Players 1 and 2 always take part, while players 3 and 4 join only with their flags
 * and are then always AI-controlled.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

public class AsteroidFighter
{
	static Space universe;
	
	public static void main(String[] args)
	{
		javax.swing.JFrame frame = new javax.swing.JFrame("Asteroid Fighter");
		javax.swing.JPanel panel = new javax.swing.JPanel(new BorderLayout());
		boolean p2ai = false, p3 = false, p4 = false;
		
		// Each argument is matched by substring, so "--p3" also counts, and the else-if chain lets
		// one argument set only one flag.
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].contains("-ai"))
			{
				p2ai = true;
			}
			else if (args[i].contains("-p3"))
			{
				p3 = true;
			}
			else if (args[i].contains("-p4"))
			{
				p4 = true;
			}
		}

		universe = new Space();

		PlayerInfo infoSpiller1 = new PlayerInfo(universe);
		PlayerInfo infoSpiller2 = new PlayerInfo(universe);
		PlayerInfo infoSpiller3 = new PlayerInfo(universe);
		PlayerInfo infoSpiller4 = new PlayerInfo(universe);
		
		// All four ships and panels are built whatever the flags say; ships 3 and 4 are simply
		// left out unless their flag is set.
		Ship spiller1 = new Ship(universe, infoSpiller1, "Player 1", 7, 0.3, 0.08, 20);
		Ship spiller2 = new Ship(universe, infoSpiller2, "Player 2", 7, 0.3, 0.08, 20);
		Ship spiller3 = new Ship(universe, infoSpiller3, "Player 3", 7, 0.3, 0.08, 20);
		Ship spiller4 = new Ship(universe, infoSpiller4, "Player 4", 7, 0.3, 0.08, 20);
		
		//Først kobles infopanelene til riktig skip og så legges skipene til universet
		infoSpiller1.setShipPointer(spiller1);
		infoSpiller2.setShipPointer(spiller2);
		if (p3){infoSpiller3.setShipPointer(spiller3);}
		if (p4){infoSpiller4.setShipPointer(spiller4);}
		
		universe.leggTilSpiller(spiller1);
		universe.leggTilSpiller(spiller2);
		if (p3){ universe.leggTilSpiller(spiller3);}
		if (p4){ universe.leggTilSpiller(spiller4);}
		
		// Player 2 becomes AI only with -ai.
		if (p2ai)
		{
			universe.settSpillerTilAI(spiller2);
		}
		if (p3){universe.settSpillerTilAI(spiller3);}
		if (p4){universe.settSpillerTilAI(spiller4);}
		
		panel.add(universe, BorderLayout.CENTER);
		
		// The 2x2 grid holds up to four info panels, filling row by row.
		javax.swing.JPanel infoPanel = new javax.swing.JPanel(new GridLayout(2,2));
		infoPanel.setBackground(Color.BLACK);
		infoPanel.add(infoSpiller1);
		infoPanel.add(infoSpiller2);
		if (p3){infoPanel.add(infoSpiller3);}
		if (p4){infoPanel.add(infoSpiller4);}
		
		
		panel.add(infoPanel, BorderLayout.SOUTH);
		
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(panel);
		frame.pack();
		frame.setVisible(true);
		// Gives keyboard focus to the space once the frame is shown.
		universe.grabFocus();
	}
}
