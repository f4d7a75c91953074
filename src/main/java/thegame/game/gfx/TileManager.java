/*
 * Loads one sprite sheet and keeps up to 256 tiles indexed by id, giving each tile the manager's
 * tile size when it is registered. Ticks are forwarded to every registered tile, and rendering
 * draws the tile stored at an id from the shared sheet.
 */
package thegame.game.gfx;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import thegame.game.Game;

public class TileManager
{

	public BufferedImage image;
	private String imagePath;
	private BasicTile tiles[] = new BasicTile[256];
	private int tileWidth, tileHeight;

	public TileManager(String imagePath, int tileWidth, int tileHeight)
	{
		this.imagePath = imagePath;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		// If reading fails, the stack trace is printed and image stays null.
		try
		{
			image = ImageIO.read(Game.class.getResourceAsStream(imagePath));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void addTile(BasicTile tile, int position)
	{
		tiles[position] = tile;
		tile.setTileSize(tileWidth, tileHeight);
		// Offsets are computed for frame 0 so the tile can be drawn before its first tick.
		tile.calculateOffsets(0);
	}

	public BasicTile getTile(int position)
	{
		return tiles[position];
	}

	public final void tick(int currentTick)
	{
		for (int cntr = 0; cntr < tiles.length; cntr++)
		{
			if (tiles[cntr] != null)
			{
				tiles[cntr].tick(currentTick);
			}
		}
	}

	public final void render(Graphics g, int position, int x, int y)
	{
		tiles[position].render(g, image, x, y);
	}

	public BufferedImage getImage()
	{
		return image;
	}

	public int getTileWidth()
	{
		return tileWidth;
	}

	public int getTileHeight()
	{
		return tileHeight;
	}

}
