import java.awt.Color;

// PlayerInfo viser navn, helse og tap for ett skip under spillebrettet.

public class PlayerInfo extends javax.swing.JPanel
{
	private Ship skip;
	javax.swing.JLabel tekst = new javax.swing.JLabel(" ");
	
	public PlayerInfo(Space space)
	{
		setBackground(Color.BLACK);
		add(tekst);
	}
	
	public void setShipPointer(Ship ship)
	{
		skip = ship;
	}
	
	void oppdater()
	{
		tekst.setForeground(skip.farge);
		tekst.setText(skip.navn + "    Helse: " + skip.helse + "    Tap: " + skip.tap);
	}
}
