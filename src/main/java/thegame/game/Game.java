/*
 * Runs a fixed-step game loop on its own thread: the constructor builds the window around this
 * canvas, start launches the thread, and run calls init once before ticking at about 60 per second
 * and rendering on each pass. init wires the input handlers, loads two tile sets from one image
 * (16-pixel terrain and 32-pixel figure animations), builds the world and two workers, and runs
 * one path search. tick reads key state to move the first worker or scroll the view. offsetX and
 * offsetY are the camera offset shared by tick and render, which passes them to the world and
 * workers.
 */
package thegame.game;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import thegame.game.ai.path.AStar;
import thegame.game.entities.Entity;
import thegame.game.entities.Worker;
import thegame.game.gfx.AnimatedTile;
import thegame.game.gfx.BasicSolidTile;
import thegame.game.gfx.BasicTile;
import thegame.game.gfx.TileManager;
import thegame.game.handler.ComponentHandler;
import thegame.game.handler.KeyInputHandler;
import thegame.game.handler.MouseInputHandler;
import thegame.game.handler.MouseMotionInputHandler;
import thegame.game.handler.MouseWheelInputHandler;
import thegame.game.handler.WindowHandler;
import thegame.game.level.World;

public class Game extends Canvas implements Runnable {

  public static int width = 600;
  /**
   * Evaluates as 600 / 12 * 9 = 50 * 9 = 450; the integer division comes first and is exact here
   * because 600 is divisible by 12.
   */
  public static int height = width / 12 * 9;

  public static final int SCALE = 1;

  /**
   * Loop condition read by run on the game thread; start sets it and stop clears it.
   */
  private boolean running = false;
  public JFrame frame;

  private int tickCount = 0;
  private BufferedImage renderImage;
  private KeyInputHandler keyInputHandler;
  private WindowHandler windowHandler;
  private ComponentHandler componentHandler;
  private MouseWheelInputHandler mouseWheelInput;
  private MouseMotionInputHandler mouseMotionInput;
  private MouseInputHandler mouseInput;
  private TileManager tileManager;
  private TileManager figureManager;

  private World world;
  public Worker worker1, worker2;

  public static void main(String[] args) {
    new Game().start();
  }

  public Game() {
    // Minimum, maximum and preferred sizes are all the same, so pack below sizes the window to
    // exactly 600 by 450 at scale 1.
    setMinimumSize(new Dimension(width * SCALE, height * SCALE));
    setMaximumSize(new Dimension(width * SCALE, height * SCALE));
    setPreferredSize(new Dimension(width * SCALE, height * SCALE));
    frame = new JFrame("Spiel");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setLayout(new BorderLayout());

    // The canvas must be added before pack, because pack sizes the frame from this component's
    // preferred size.
    frame.add(this, BorderLayout.CENTER);
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  public void run() {
    long lastTime = System.nanoTime();
    // The D suffix forces double division, giving about 16,666,667 nanoseconds per tick.
    double nsPerTick = 1000000000 / 60D;

    int ticks = 0;
    int frames = 0;

    long lastTimer = System.currentTimeMillis();
    double delta = 0;

    // init runs on the game thread before the first loop pass, so the handlers, world and workers
    // exist before tick or render touches them.
    init();

    while (running) {
      long now = System.nanoTime();
      // delta accumulates elapsed time in units of ticks; for example, 25 ms since the last pass
      // adds about 1.5.
      delta += (now - lastTime) / nsPerTick;
      lastTime = now;
      boolean shouldRender = true;

      // Catches up by running one tick per whole unit of delta; with 1.5, one tick runs and 0.5
      // carries over. Because the test is strictly greater than 1, a delta of exactly 1.0 waits
      // for the next pass.
      while (delta > 1) {
        ticks++;
        tick();
        delta -= 1;
        shouldRender = true;
      }

      if (shouldRender) {
        frames++;
        render();
      }

      if (System.currentTimeMillis() - lastTimer >= 1000) {
        // Advancing by exactly 1000 rather than resetting to the current time keeps each counting
        // window one second long, with no drift.
        lastTimer += 1000;
        frame.setTitle(frames + "frames,  " + ticks + " ticks");
        frames = 0;
        ticks = 0;
      }
    }
  }

  public void init() {
    keyInputHandler = new KeyInputHandler(this);
    windowHandler = new WindowHandler(this);
    componentHandler = new ComponentHandler(this);
    mouseWheelInput = new MouseWheelInputHandler(this);
    mouseMotionInput = new MouseMotionInputHandler(this);
    mouseInput = new MouseInputHandler(this);
    // The index given to addTile is the id that world fields hold; PathFinding.getCost looks tiles
    // up by world.getField.
    tileManager = new TileManager("/resources/tiles/tiles.png", 16, 16);
    tileManager.addTile(new BasicTile(0, 0, 1), 0);
    tileManager.addTile(new BasicSolidTile(1, 0, 5), 1);
    tileManager.addTile(new BasicSolidTile(2, 0, 10), 2);
    tileManager.addTile(new AnimatedTile(3, 0, 0, 3, new int[] {120, 120, 120}), 3);

    // Figure indices 0 to 5 match the Action ids, because Worker.render draws the tile numbered
    // action.getId().
    figureManager = new TileManager("/resources/tiles/tiles.png", 32, 32);
    figureManager.addTile(new AnimatedTile(0, 6, 0, 2, new int[] {500, 10}), 0);// NONE
    figureManager.addTile(new AnimatedTile(0, 7, 0, 2, new int[] {10, 10}), 1);// MOVE_DOWN
    figureManager.addTile(new AnimatedTile(2, 7, 0, 2, new int[] {10, 10}), 2);// MOVE_RIGHT
    figureManager.addTile(new AnimatedTile(4, 7, 0, 2, new int[] {10, 10}), 3);// MOVE_UP
    figureManager.addTile(new AnimatedTile(6, 7, 0, 2, new int[] {5, 5}), 4);// MOVE_LEFT
    figureManager.addTile(new AnimatedTile(2, 6, 0, 6, new int[] {15, 15, 15, 15, 15, 15}), 5);// DIG
    figureManager.addTile(new AnimatedTile(4, 6, 0, 4, new int[] {15, 15, 15, 15}), 6);
    world = new World(this, tileManager);
    worker1 = new Worker(0, 0, "Bruno", 100, figureManager, world);
    worker2 = new Worker(0, 0, "Bruno", 100, figureManager, world);
    AStar pathFinding = new AStar(world, tileManager);
    pathFinding.findPath(0, 0, 80, 64);
  }

  public synchronized void start() {
    running = true;
    // The new thread executes run, so init and the loop run off the calling thread.
    new Thread(this).start();
  }

  public synchronized void stop() {
    // Only clears the flag, so the loop exits after finishing its current pass.
    running = false;
  }

  public void tick() {
    tickCount++;
    // The else-if chain lets only one key act per tick, checked in the order W, A, S, D, E. Each
    // move is 4 pixels, and with no key pressed the worker returns to the idle animation.
    if (keyInputHandler.w.isPressed()) {
      worker1.move(0, -4);
    } else if (keyInputHandler.a.isPressed()) {
      worker1.move(-4, 0);
    } else if (keyInputHandler.s.isPressed()) {
      worker1.move(0, 4);
    } else if (keyInputHandler.d.isPressed()) {
      worker1.move(4, 0);
    } else if (keyInputHandler.e.isPressed()) {
      worker1.setAction(Entity.Action.DIG);
    } else {
      worker1.setAction(Entity.Action.NONE);
    }
    // Keeps offsets between -(world size - canvas size) and 0 so the view stays inside the world;
    // for a 1600-pixel-wide world and a 600-pixel canvas, offsetX ranges from -1000 to 0.
    if (keyInputHandler.up.isPressed()) {
      offsetY = Math.min(0, offsetY + 4);
    } else if (keyInputHandler.left.isPressed()) {
      offsetX = Math.min(0, offsetX + 4);
    } else if (keyInputHandler.down.isPressed()) {
      offsetY = Math.max(-world.getResolutionHeight() + this.getHeight(), offsetY - 4);
    } else if (keyInputHandler.right.isPressed()) {
      offsetX = Math.max(-world.getResolutionWidth() + this.getWidth(), offsetX - 4);
    } else {
      worker2.setAction(Entity.Action.NONE);
    }
    // Passing tickCount advances the animated tiles. Only worker1 is ticked, so only its orders
    // run.
    tileManager.tick(tickCount);
    figureManager.tick(tickCount);
    worker1.tick(tickCount);
  }

  /**
   * Camera offset in pixels, added to world coordinates when drawing; negative values shift the
   * content left or up.
   */
  public int offsetX = 0;
  public int offsetY = 0;

  public void render() {
    BufferStrategy bs = this.getBufferStrategy();
    // The first call only creates a triple-buffer strategy and skips drawing; frames are drawn
    // from the next call onward.
    if (bs == null) {
      this.createBufferStrategy(3);
      return;
    }
    Graphics g = bs.getDrawGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, width, height);
    // Drawing order is world, then workers, then the cursor overlay, so each layer paints over the
    // one before it.
    world.render(g, offsetX, offsetY);
    worker1.render(g, offsetX, offsetY);
    worker2.render(g, offsetX, offsetY);
    // getMousePosition is null while the pointer is outside the canvas.
    Point point = this.getMousePosition();
    if (point != null) {
      // Undoes the offset and floors to a 16-pixel cell; with mouse x 100 and offsetX -40, (100 +
      // 40) / 16 = 8.75 gives cell 8, drawn at 8 * 16 - 40 = 88.
      int selectedX = (int) Math.floor((point.getX() - offsetX) / 16.0);
      int selectedY = (int) Math.floor((point.getY() - offsetY) / 16.0);
      int positionX = selectedX * 16 + offsetX;
      int positionY = selectedY * 16 + offsetY;
      g.drawRect(positionX, positionY, 16, 16);
      g.drawString(selectedX + ":" + selectedY, positionX + 16, positionY + 16);
    }

    // The graphics are disposed before show flips the buffer to the screen.
    g.dispose();
    bs.show();
  }

}
