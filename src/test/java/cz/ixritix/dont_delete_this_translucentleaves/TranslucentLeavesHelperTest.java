/*
 * Runs the stub server in a child JVM inside a temporary game folder, passing a world folder, a
 * chunk count and optional mod ids. It then checks the printed count of chunks still retaining
 * light data, and what became of the pending list and the mods jar.
 */
package cz.ixritix.dont_delete_this_translucentleaves;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TranslucentLeavesHelperTest {
    private Path game, list, jar;

    @Before
    public void setUp() throws Exception {
        game = Files.createTempDirectory("game");
        list = Files.write(Files.createDirectory(game.resolve("config")).resolve("translucentleaves_pending_worlds.txt"), List.of("world"));
        jar = Files.write(Files.createDirectory(game.resolve("mods")).resolve("translucentleaves-helper.jar"), new byte[1]);
    }

    private String start(String args) throws Exception {
        String command = "java -cp " + System.getProperty("java.class.path") + " net.minecraft.server.Main " + args;
        // Blocks until the child closes its output, so the result is its whole printed line.
        return new String(new ProcessBuilder(command.split(" ")).directory(game.toFile()).start().getInputStream().readAllBytes()).trim();
    }

    private boolean jarDeleted() throws Exception {
        // Polls up to 40 times, 100 ms apart, so a jar removed shortly after the run still counts.
        for (int i = 0; i < 40 && Files.exists(jar); i++) Thread.sleep(100);
        return !Files.exists(jar);
    }

    @Test
    public void listedWorldReleasesItsChunksAndLeavesTheList() throws Exception {
        Files.write(list, List.of("world", "other"));
        assertEquals("0 chunks retain light data", start("world 9"));
        assertEquals(List.of("other"), Files.readAllLines(list));
        assertFalse(jarDeleted());
    }

    @Test
    public void lastListedWorldDeletesTheListAndTheJar() throws Exception {
        start("world 4");
        assertFalse(Files.exists(list));
        assertTrue(jarDeleted());
    }

    @Test
    public void nothingChangesWhileTheModIsLoadedOrTheWorldIsNotListed() throws Exception {
        // The third argument becomes a loaded mod id, so all 7 chunks keep their data.
        assertEquals("7 chunks retain light data", start("world 7 translucentleaves"));
        assertEquals("6 chunks retain light data", start("elsewhere 6"));
        assertEquals(List.of("world"), Files.readAllLines(list));
    }
}
