/*
 * Builds a JavaFX window for working with one binary tree: an input field with buttons that change
 * or search the tree, buttons for the traversals and the canvas settings, a message line, a line
 * of counts and the drawn tree. Each button goes through knopf, which clears the message, runs its
 * action and then calls aktualisiere to recompute the counts and redraw. zahlKnopf adds parsing of
 * the input and a message when its action reports failure. The field einBinBaum is shared by all
 * actions and by the canvas, so replacing it also requires passing the new tree to the canvas.
 */
import java.util.function.IntPredicate;
import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * Hauptfenster: ein Eingabefeld und Knöpfe für die Methoden von BinBaum und BinBaumCanvas, eine
 * Zeile für Meldungen, eine für die Kennzahlen und darunter der gezeichnete Baum.
 */
public class BinBaumApp extends Application {
    private BinBaum einBinBaum = new BinBaum();
    /**
     * The canvas is built with the initial tree; whenever einBinBaum is replaced, setBinBaum must
     * follow or the canvas keeps drawing the old tree.
     */
    private BinBaumCanvas einBinBaumCanvas = new BinBaumCanvas(einBinBaum);
    /**
     * Package-private so BinBaumAppTest can set the input and read both labels.
     */
    TextField Eingabe = new TextField();
    Label Meldung = new Label();
    Label Kennzahlen = new Label();

    public static void main(String[] args){
        launch(args);
    }

    @Override
    public void start(Stage Fenster){
        // The size is set before the first aktualisiere, which draws onto the canvas.
        einBinBaumCanvas.setWidth(800);
        einBinBaumCanvas.setHeight(400);

        ColorPicker CursorFarbe = new ColorPicker(Color.GREEN);
        // The redraw through aktualisiere makes the new cursor colour show at once, not only at
        // the next button press.
        CursorFarbe.setOnAction(e -> {
            einBinBaumCanvas.setCursorColor(CursorFarbe.getValue());
            aktualisiere();
        });

        // The Einfügen action always returns true, so its empty message is never shown; the other
        // three show the number plus their text on false, e.g. 7 with "Suchen" gives "7 ist nicht
        // vorhanden.".
        FlowPane Zahlknöpfe = new FlowPane(5, 5, Eingabe,
                zahlKnopf("Einfügen", Zahl -> { einBinBaum.einfügen(Zahl); return true; }, ""),
                zahlKnopf("Einfügen ohne Duplikate", Zahl -> einBinBaum.einfügen2(Zahl),
                        " ist schon vorhanden."),
                zahlKnopf("Suchen", Zahl -> einBinBaum.vorhanden(Zahl), " ist nicht vorhanden."),
                zahlKnopf("Löschen", Zahl -> einBinBaum.löschen(Zahl), " ist nicht vorhanden."),
                knopf("Neu", () -> einBinBaum.neu()));
        FlowPane Knöpfe = new FlowPane(5, 5,
                knopf("Inorder", () -> Meldung.setText(einBinBaum.Inorder())),
                knopf("Preorder", () -> Meldung.setText(einBinBaum.Preorder())),
                knopf("Postorder", () -> Meldung.setText(einBinBaum.Postorder())),
                knopf("Kopie", () -> {
                    // weiter mit der Kopie des Baums
                    einBinBaum = einBinBaum.gibKopie();
                    // Without this the canvas would keep drawing the old tree while the counts
                    // come from the copy.
                    einBinBaumCanvas.setBinBaum(einBinBaum);
                    Meldung.setText("Weiter mit der Kopie.");
                }),
                knopf("Raster", () -> einBinBaumCanvas.setRaster(!einBinBaumCanvas.getRaster())),
                knopf("Schrift +", () -> einBinBaumCanvas.größereSchrift()),
                knopf("Schrift -", () -> einBinBaumCanvas.kleinereSchrift()),
                CursorFarbe);

        VBox Inhalt = new VBox(5, Zahlknöpfe, Knöpfe, Meldung, Kennzahlen, einBinBaumCanvas);
        Inhalt.setPadding(new Insets(5));
        // Fills the counts line and draws the initial empty tree before the window appears.
        aktualisiere();
        Fenster.setTitle("Binärbaum");
        Fenster.setScene(new Scene(Inhalt));
        Fenster.show();
    }

    private Button knopf(String Text, Runnable Aktion){
        Button einKnopf = new Button(Text);
        // The message is cleared before the action, so a text the action sets, such as a
        // traversal, survives; aktualisiere runs after it so the counts show the changed tree.
        einKnopf.setOnAction(e -> {
            Meldung.setText("");
            Aktion.run();
            aktualisiere();
        });
        return einKnopf;
    }

    private Button zahlKnopf(String Text, IntPredicate Aktion, String Fehlmeldung){
        return knopf(Text, () -> {
            int Zahl;
            try {
                // trim accepts input like " 12 "; empty text, decimals and numbers outside the int
                // range all throw NumberFormatException.
                Zahl = Integer.parseInt(Eingabe.getText().trim());
            }
            catch (NumberFormatException e){
                // leeres Feld oder keine ganze Zahl: nichts ändern
                Meldung.setText("Bitte eine ganze Zahl eingeben.");
                // Leaves the tree unchanged; knopf still calls aktualisiere afterwards.
                return;
            }
            if (!Aktion.test(Zahl))
                Meldung.setText(Zahl + Fehlmeldung);
        });
    }

    private void aktualisiere(){
        // All counts are recomputed from the current tree on every button press.
        Kennzahlen.setText("Anzahl: " + einBinBaum.getAnzahl()
                + "   Knoten: " + einBinBaum.gibAnzahlKnoten()
                + "   Kanten: " + einBinBaum.gibAnzahlKanten()
                + "   Blätter: " + einBinBaum.gibAnzahlBlätter()
                + "   gerade Zahlen: " + einBinBaum.gibAnzahlGeradeZahlen()
                + "   Summe: " + einBinBaum.gibSumme()
                + "   Höhe: " + einBinBaum.gibHöhe()
                + "   Tiefe: " + einBinBaum.gibTiefe());
        einBinBaumCanvas.zeichneBaum();
    }
}
