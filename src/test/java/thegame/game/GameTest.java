/*
 * Drives one shared Game, built and initialised once, by feeding synthetic key events to its first
 * key listener and calling tick directly. The tests then check worker movement, scrolling and
 * resize tracking. A separate Game is started to check that closing its window ends its run loop.
 * Because the tests share state, each press is followed by a release so that a held key does not
 * carry into the next test.
 */
package thegame.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import thegame.game.handler.WindowHandler;

class GameTest {

  private static Game game;

  @BeforeAll
  static void openGame() {
    game = new Game();
    game.init();
  }

  private static void hold(int keyCode, boolean held) {
    // Takes the first registered key listener, which the tests rely on being the game's key
    // handler.
    KeyListener listener = game.getKeyListeners()[0];
    KeyEvent event = new KeyEvent(game, 0, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
    if (held) {
      listener.keyPressed(event);
    } else {
      listener.keyReleased(event);
    }
  }

  @Test
  void heldKeyMovesWorker1OnTheNextTick() {
    int y = game.worker1.getY();
    hold(KeyEvent.VK_S, true);
    game.tick();
    // One tick with S held moves worker1 down by 4, and after the release a further tick leaves it
    // there.
    assertEquals(y + 4, game.worker1.getY());
    hold(KeyEvent.VK_S, false);
    game.tick();
    assertEquals(y + 4, game.worker1.getY());
  }

  @Test
  void arrowKeyScrollsButNeverPastTheWorldsEdge() {
    hold(KeyEvent.VK_LEFT, true);
    game.tick();
    hold(KeyEvent.VK_LEFT, false);
    // Scrolling left from the start is held at offset 0, while one tick of scrolling right lowers
    // the offset to -4.
    assertEquals(0, game.offsetX);
    hold(KeyEvent.VK_RIGHT, true);
    game.tick();
    hold(KeyEvent.VK_RIGHT, false);
    assertEquals(-4, game.offsetX);
  }

  @Test
  void resizeSetsTheGameSize() throws Exception {
    EventQueue.invokeAndWait(() -> {
      game.frame.setSize(900, 700);
      game.frame.validate();
    });
    // An empty task queued after the resize waits until the resize event that validate posts has
    // been handled on the event thread.
    EventQueue.invokeAndWait(() -> { });
    assertEquals(game.getWidth(), Game.width);
    assertEquals(game.getHeight(), Game.height);
    assertEquals(900, Game.width);
  }

  @Test
  @Timeout(30)
  void closingTheWindowEndsTheLoop() throws Exception {
    Game started = new Game();
    started.start();
    // Polls until the title leaves its initial value, which the test takes as the sign that the
    // loop has started.
    while (started.frame.getTitle().equals("Spiel")) {
      Thread.sleep(10);
    }
    for (WindowListener listener : started.frame.getWindowListeners()) {
      if (listener instanceof WindowHandler) {
        listener.windowClosing(new WindowEvent(started.frame, WindowEvent.WINDOW_CLOSING));
      }
    }
    for (int wait = 0; wait < 100 && loopRunning(); wait++) {
      Thread.sleep(50);
    }
    assertFalse(loopRunning());
  }

  /**
   * The loop counts as running while any thread's stack has a Game.run frame.
   */
  private static boolean loopRunning() {
    return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
        .anyMatch(frame -> frame.getClassName().equals(Game.class.getName()) && frame.getMethodName().equals("run"));
  }
}
