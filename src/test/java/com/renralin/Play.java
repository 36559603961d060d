/*
 * Runs the game under Robolectric and replays a script of commands against it, echoing each line
 * before acting on it, so the output interleaves the commands with the screen dumps. Without the
 * play.input property it only prints the first screen. Each non-empty line is trimmed, split on
 * whitespace and dispatched on its first word to the matching Game call.
 */
package com.renralin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game with Robolectric as the device and plays the lines of -Dplay.input (a file, or
 * "-" for standard input): wait S, tap X Y, drag X1 Y1 X2 Y2, tilt X, screen, restart, # comment.
 * Run by the README's start command only (mvn -q test -Pplay -Dplay.input=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Play {

	@Test
	public void play() throws Exception {
		Game game = Game.start();
		String input = System.getProperty("play.input", "");
		if (input.isEmpty()) {
			System.out.print(game.screen());
		} else {
			BufferedReader reader = new BufferedReader(input.equals("-")
					? new InputStreamReader(System.in) : new FileReader(input));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty()) continue;
				// Comment lines are echoed too before they are skipped, so the transcript keeps
				// them.
				System.out.println("> " + line);
				if (line.startsWith("#")) continue;
				String[] w = line.split("\\s+");
				switch (w[0]) {
				case "wait":
					game.pass(Double.parseDouble(w[1]));
					break;
				case "tap":
					game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "drag":
					// A missing or non-numeric argument throws and ends the test.
					game.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
					break;
				case "tilt":
					game.tilt(Float.parseFloat(w[1]));
					break;
				case "screen":
					System.out.print(game.screen());
					break;
				case "restart":
					game.restart();
					break;
				// An unknown word is reported, and the script goes on with the next line.
				default:
					System.out.println("unknown: " + line);
				}
			}
			reader.close();
		}
		game.finish();
	}
}
