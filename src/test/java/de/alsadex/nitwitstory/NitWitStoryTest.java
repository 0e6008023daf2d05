/*
 * Runs the plugin end to end: play feeds script lines to Server.main as standard input and returns
 * what players were told on standard output. The temporary folder is the plugins directory, so the
 * config.yml saved by one play call is loaded by the next play call within the same test.
 */
package de.alsadex.nitwitstory;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/**
 * Plays action lines on the stand-in server, which joins plugin.yml, Main, MyListener and MyRunnable.
 */
public class NitWitStoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream told = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        System.setOut(new PrintStream(told, true, "UTF-8"));
        Server.main(new String[] {folder.getRoot().getPath()});
        System.setOut(out);
        return told.toString("UTF-8");
    }

    @Test
    public void tellingAStory() throws Exception {
        // The expected config shows both book pages stored with their §0 codes removed.
        assertEquals("Al: state: 0\nAl: Villager Geschichte angepasst.\nAl: state: 0\nAl: [Bob] Es war\n",
                play("book Al §0Es war|ein§0mal", "click Al Bob", "wait 20", "click Al Bob"));
        String config = Files.readString(folder.getRoot().toPath().resolve("NitWitStory/config.yml"));
        assertEquals("Bob:\n- Es war\n- einmal\n", config);
    }

    @Test
    public void hearingAStory() throws Exception {
        // The output is ignored, because this run only saves stories for Bob and Ann for the next
        // run to read.
        play("book Al One|Two", "click Al Bob", "wait 20", "book Al Uno|Dos", "click Al Ann");
        // Bob's pages start again at One after Two, and Cid has no story.
        assertEquals("Al: state: 0\nAl: [Bob] One\nAl: state: 1\nAl: [Bob] Two\nAl: state: 2\nAl: [Bob] One\n"
                + "Al: state: 0\nAl: [Ann] Uno\nAl: state: 0\nAl: Ich hab nichts zu erzählen.\n",
                play("click Al Bob", "wait 20", "click Al Bob", "wait 20", "click Al Bob", "wait 20",
                        "click Al Ann", "wait 20", "click Al Cid"));
    }

    @Test
    public void cooldown() throws Exception {
        String answer = "Al: state: 0\nAl: Ich hab nichts zu erzählen.\n";
        // A 19-tick gap silences the second click while a 20-tick gap lets it answer, so the reply
        // appears once and then twice.
        assertEquals(answer, play("click Al Bob", "wait 19", "click Al Bob"));
        assertEquals(answer.repeat(2), play("click Al Bob", "wait 20", "click Al Bob"));
    }

    @Test
    public void otherProfessionsAndEmptyBooksChangeNothing() throws Exception {
        assertEquals("Al: state: 0\n", play("click Al Bob FARMER", "book Al", "click Al Bob"));
    }
}
