/*
 * Checks the canvas drawing and font size on a three-node tree (5, 3, 8) drawn at 400 by 200.
 * starteFX starts the FX toolkit once, imFX runs a task on the FX thread and waits for its result,
 * and zeichne draws and takes a snapshot there, so pixel colours can be read in the test thread.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.scene.image.PixelReader;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BinBaumCanvasTest {

    @BeforeAll
    static void starteFX(){
        try {
            // Platform.startup throws IllegalStateException when the toolkit already runs, so both
            // test classes can call this.
            Platform.startup(() -> {});
        } catch (IllegalStateException schonGestartet) {
            // das Toolkit läuft schon (anderer Test)
        }
    }

    /** Führt die Aufgabe im FX-Thread aus und gibt ihr Ergebnis zurück. */
    static <T> T imFX(Callable<T> Aufgabe) throws Exception {
        // FutureTask passes the task's result or exception to the caller; get waits at most 10
        // seconds and then throws TimeoutException instead of hanging.
        FutureTask<T> einTask = new FutureTask<>(Aufgabe);
        Platform.runLater(einTask);
        return einTask.get(10, TimeUnit.SECONDS);
    }

    /**
     * After inserting 5, 3 and 8 the cursor is on 8, which the pixel test relies on.
     */
    private BinBaumCanvas canvas(){
        BinBaum b = new BinBaum();
        b.einfügen(5);
        b.einfügen(3);
        b.einfügen(8);
        BinBaumCanvas c = new BinBaumCanvas(b);
        c.setWidth(400);
        c.setHeight(200);
        return c;
    }

    private PixelReader zeichne(BinBaumCanvas c) throws Exception {
        return imFX(() -> {
            c.zeichneBaum();
            // Both drawing and snapshot run on the FX thread inside one task, so the snapshot
            // shows the finished drawing.
            return c.snapshot(null, null).getPixelReader();
        });
    }

    @Test
    void zeichneBaum() throws Exception {
        // 3 Knoten: AbstandX 400/3; Cursor 8 mit Rang 3 bei x = 333, y = 60; Wurzel 5 bei x = 200,
        // y = 20. Geprüft wird 10 Pixel links der Mitte, neben der Zahl.
        BinBaumCanvas c = canvas();
        PixelReader Bild = zeichne(c);
        // The default cursor colour is green.
        assertEquals(Color.GREEN, Bild.getColor(323, 60));
        assertEquals(Color.WHITE, Bild.getColor(190, 20));
        // Without the raster this pixel is white; the same pixel is checked again after the raster
        // is switched on.
        assertEquals(Color.WHITE, Bild.getColor(133, 180));

        c.setCursorColor(Color.RED);
        c.setRaster(true);
        Bild = zeichne(c);
        assertEquals(Color.RED, Bild.getColor(323, 60));
        // senkrechte Rasterlinie bei x = 133
        assertTrue(Bild.getColor(133, 180).getBrightness() < 0.9);
    }

    @Test
    void schrift() throws Exception {
        BinBaumCanvas c = canvas();
        imFX(() -> {
            c.größereSchrift();
            return null;
        });
        assertEquals(13, c.getGraphicsContext2D().getFont().getSize());
        imFX(() -> {
            for (int i = 0; i < 10; i++) c.kleinereSchrift();
            return null;
        });
        // Ten reductions from 13 end at 8, so the test expects the size to stop there.
        assertEquals(8, c.getGraphicsContext2D().getFont().getSize());
    }
}
