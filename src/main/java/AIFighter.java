public class AIFighter
{
	private Ship spiller; // Skipet AIen styrer
	private Space knownUniverse;
	private Ship target;
 
	/**
	 * Returns the nearest other ship, or null if no other ship is in the list. The first other
	 * ship found is kept even if it lies beyond the 10000 start distance.
	 */
	private Ship getClosestPlayer()
	{
		Ship closestShip = null;
		double closestDistance = 10000;
		double distance = 0;
		for(int i = 0; i < knownUniverse.spillere.size(); i++)
			{
				Ship tmpShip = knownUniverse.spillere.get(i);
				if(tmpShip != spiller)
				{
					if(closestShip == null)
						closestShip = tmpShip;
						
					distance = Math.sqrt(Math.pow(spiller.getXPos() - tmpShip.getXPos(), 2) + Math.pow(spiller.getYPos() - tmpShip.getYPos(), 2));
					
					if(distance < closestDistance)
					{
						closestDistance = distance;
						closestShip = tmpShip;
					}
				}
			}
		return closestShip;
	}
	
	private void aim() 
	{
		double angle = 0;
		double distance = 0;
		double angleDiff = 0;
		double cosine = 0;
		double sine = 0;
		// Heading to target: acos gives 0 to pi; the sign of the sine picks the half of the
		// circle.
		target = getClosestPlayer();
		
		// Vinkelen mellom X-aksen
		distance = Math.sqrt( Math.pow(spiller.getXPos()-target.getXPos(), 2) + Math.pow(target.getYPos()-spiller.getYPos(), 2));
		cosine = (spiller.getXPos()-target.getXPos()) / distance;
		angle = Math.acos(cosine);
		
		// Vri til cos holder verdiene fra (0, pi)
		angle = Math.PI-angle;
		
		// For å utvide til sirkelens todelte kvadranter snudd om X-aksen.
		sine = (spiller.getYPos()-target.getYPos()) / distance;
		angle = angle * (sine < 0 ? -1 : 1);
		
		angleDiff = -spiller.getAngle() - angle;
		// The difference is brought into -pi to pi, so the ship turns the short way, and then doubled,
		// so the 10 degree bound below allows only 5 degrees of raw difference.
		angleDiff = Math.IEEEremainder(angleDiff, 2 * Math.PI) * 2;
		if(angleDiff >= 0.17453292519943295 ) // 10 grader toleranse,
		{						// slik at skipet ikke svinger for små avvik i vinkelen.
			spiller.k_left = false;
			spiller.k_right = true;
		}
		else if(angleDiff < -0.17453292519943295)
		{
			spiller.k_left = true;
			spiller.k_right = false;
		}
		else
		{
			spiller.k_left = false;
			spiller.k_right = false;
			spiller.k_up = true;
		}
		// Thrust is always on, so the ship also moves forward while turning.
		spiller.k_up = true;
		
	}
	
	private void fire()
	{
		spiller.k_fire = true;
	}
	
	public AIFighter(Space space, Ship ship)
	{
		spiller = ship;
		knownUniverse = space;
	}
	
	/**
	 * Aims before firing, and fire is requested on every call.
	 */
	public void move()
	{
		aim();
		fire();

	}
}
