/*
 * Starts the FX toolkit through the helpers in BinBaumCanvasTest, builds the window on the FX
 * thread and presses the "Einfügen" button with the inputs 5, 3, 8 and an empty field. It then
 * checks the message line and that the counts line reports three nodes.
 */
import static org.junit.jupiter.api.Assertions.*;

import javafx.scene.control.Button;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

class BinBaumAppTest {

    @Test
    void einfügenImFenster() throws Exception {
        BinBaumCanvasTest.starteFX();
        BinBaumApp App = BinBaumCanvasTest.imFX(() -> {
            BinBaumApp einApp = new BinBaumApp();
            einApp.start(new Stage());
            return einApp;
        });
        // The button is found by its text among the siblings of the input field, i.e. in the first
        // FlowPane.
        Button Einfügen = (Button) App.Eingabe.getParent().getChildrenUnmodifiable().stream()
                .filter(k -> k instanceof Button b && b.getText().equals("Einfügen"))
                .findFirst().orElseThrow();

        for (String Zahl : new String[] {"5", "3", "8", ""}){
            // Each press runs on the FX thread, and the test waits for it to finish before the
            // next input.
            BinBaumCanvasTest.imFX(() -> {
                App.Eingabe.setText(Zahl);
                Einfügen.fire();
                return null;
            });
        }
        // das leere Feld gibt nur die Meldung, der Baum bleibt bei 3 Knoten
        assertEquals("Bitte eine ganze Zahl eingeben.", App.Meldung.getText());
        assertTrue(App.Kennzahlen.getText().startsWith("Anzahl: 3   Knoten: 3"));
    }
}
