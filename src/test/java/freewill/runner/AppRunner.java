package freewill.runner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The app's start: {@code mvn -q test -Dtest=AppRunner -Dsteps=steps/start.txt} runs a steps file on the
 * device (see Device and README), printing the screen after each step.
 */
public class AppRunner extends Device {
    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        List<String> steps = Files.readAllLines(new File(System.getProperty("steps")).toPath(), StandardCharsets.UTF_8);
        if (steps.stream().noneMatch(l -> l.trim().equals("launch"))) {
            steps.add(0, "launch"); // steps before a launch line set up the device
        }
        for (String raw : steps) {
            String line = raw.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                System.out.println("\n> " + line);
                guard(() -> step(expand(line)));
                after();
            }
        }
    }
}
