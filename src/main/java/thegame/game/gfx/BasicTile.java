/*
 * Holds a tile's sprite-sheet cell and path cost, and copies that cell's pixel rectangle onto a
 * Graphics target. setTileSize must run before calculateOffsets, because the source rectangle is
 * scaled by the tile size.
 */
package thegame.game.gfx;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class BasicTile
{

	private int offsetX, offsetY, positionStartX, positionStartY, positionEndX, positionEndY, tileWidth, tileHeight, pathCosts;

	public BasicTile(int offsetX, int offsetY, int pathCosts)
	{
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.pathCosts = pathCosts;
	}

	public void setTileSize(int tileWidth, int tileHeight)
	{
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
	}

	public void calculateOffsets(int animationIndex)
	{
		// Animation frames sit side by side in the sheet: offsetX 2, frame 1 and width 16 give a
		// source x from 48 to 64.
		positionStartX = (offsetX + animationIndex) * tileWidth;
		positionStartY = offsetY * tileHeight;

		positionEndX = positionStartX + tileWidth;
		positionEndY = positionStartY + tileHeight;
	}

	public int getPathCost()
	{
		return pathCosts;
	}

	public void tick(int currentTick)
	{
	}

	public void render(Graphics g, BufferedImage image, int x, int y)
	{
		g.drawImage(image, x, y, x + tileWidth, y + tileHeight, positionStartX, positionStartY, positionEndX, positionEndY, null);
	}

}
