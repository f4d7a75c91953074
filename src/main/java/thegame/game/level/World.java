/*
 * Holds a SIZE_X by SIZE_Y grid of chunks, each SIZE_CHUNK fields square, and maps world field
 * coordinates to a chunk and a field inside it. Rendering draws only the chunks that overlap the
 * game's view, widened by one chunk on each side. width and height count fields, and the
 * resolution getters scale them by the tile size.
 */
package thegame.game.level;

import java.awt.Graphics;

import thegame.game.Game;
import thegame.game.gfx.TileManager;

public class World
{

	public static final int SIZE_CHUNK = 10;
	public static final int SIZE_X = 50;
	public static final int SIZE_Y = 50;
	public Chunk[] chunks;
	private Game game;
	private TileManager tileManager;
	private int width, height;

	public World(Game game, TileManager tileManager)
	{
		this.game = game;
		this.tileManager = tileManager;

		width = SIZE_X * SIZE_CHUNK;
		height = SIZE_Y * SIZE_CHUNK;
		chunks = new Chunk[SIZE_X * SIZE_Y];

		for (int x = 0; x < SIZE_X; x++)
		{
			for (int y = 0; y < SIZE_Y; y++)
			{
				this.chunks[getPosition(x, y)] = new Chunk(tileManager, SIZE_CHUNK, x, y);
			}
		}
	}

	public void updateField(int x, int y, int tileId)
	{
		int fieldX = x % SIZE_CHUNK;
		int fieldY = y % SIZE_CHUNK;

		// Field (23, 7) gives fieldX 3 and fieldY 7 inside chunk (2, 0).
		this.chunks[getPosition((x - fieldX) / SIZE_CHUNK, (y - fieldY) / SIZE_CHUNK)].updateField(fieldX, fieldY, tileId);
	}

	public int getField(int x, int y)
	{

		int fieldX = x % SIZE_CHUNK;
		int fieldY = y % SIZE_CHUNK;

		return this.chunks[getPosition((x - fieldX) / SIZE_CHUNK, (y - fieldY) / SIZE_CHUNK)].getField(fieldX, fieldY);
	}

	public int getPosition(int x, int y)
	{
		return x + y * SIZE_X;
	}

	private int getChunkCoordinate(int offset)
	{
		// Turns a pixel offset into a chunk index by dividing by 16 and then by SIZE_CHUNK, so 480
		// becomes 3.
		return (offset / 16 / SIZE_CHUNK);
	}

	public void render(Graphics g, int offsetX, int offsetY)
	{
		int startx = Math.max(getChunkCoordinate(-offsetX) - 1, 0);
		// With offsetX -480 and a view 800 wide, startx is 2 and the exclusive endx is 9, so chunk
		// columns 2 through 8 are drawn.
		int endx = Math.min(getChunkCoordinate(-offsetX + game.width) + 1, SIZE_X);

		int starty = Math.max(getChunkCoordinate(-offsetY) - 1, 0);
		int endy = Math.min(getChunkCoordinate(-offsetY + game.height) + 1, SIZE_Y);

		for (int x = startx; x < endx; x++)
		{
			for (int y = starty; y < endy; y++)
			{
				chunks[getPosition(x, y)].render(g, offsetX, offsetY);
			}
		}
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getResolutionWidth()
	{
		return width * tileManager.getTileWidth();
	}

	public int getResolutionHeight()
	{
		return height * tileManager.getTileHeight();
	}

}
