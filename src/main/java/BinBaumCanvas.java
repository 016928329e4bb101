import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

/**
 * Places each node in the column of its in-order rank and the row of its depth, so the
 * left-to-right order of nodes equals their sorted order.
 */
public class BinBaumCanvas extends Canvas {
    private BinBaum einBinBaum;

    private double AbstandX, AbstandY;
    private boolean gefunden;
    private int Nummer;
    private boolean Raster;
    private int FontSize;
    private Color CursorColor;



    public BinBaumCanvas(BinBaum einBinBaum){
        this.einBinBaum = einBinBaum;
        AbstandY = 40;             // nach unten groß genug
        AbstandX = 0;              // berechnet beim Aufruf von "zeichneBaum"
        gefunden = false;          // wird für die Positionierung der Knoten gebraucht
        Nummer = 0;                // wird für die Positionierung der Knoten gebraucht
        Raster = false;            // zum Einzeichnen den Rasters
        FontSize = 12;             // größe der Schrift für die Zahlen in den Knoten
        CursorColor = Color.GREEN; // Farbe des Cursors
    }

    public void setBinBaum(BinBaum einBinBaumNeu){
        einBinBaum = einBinBaumNeu;
    }

    public void setCursorColor(Color CursorColorNeu){
        CursorColor = CursorColorNeu;
    }

    public boolean getRaster(){
        return Raster;
    }

    public void setRaster(boolean RasterNeu){
        Raster = RasterNeu;
    }

    public void größereSchrift(){
        FontSize++;
        zeichneBaum();
    }

    public void kleinereSchrift(){
        FontSize--;
        // The font size never drops below 8; größereSchrift has no upper limit.
        if (FontSize < 8) FontSize = 8;
        zeichneBaum();
    }

    private void bestimmeNummer(Knoten einKnoten, Knoten einBaum){
        // behandle alle (gedachten) Knoten links von "Nummer"
        if (einBaum.getLinks() != null)
            bestimmeNummer(einKnoten, einBaum.getLinks());
        // behandle "Nummer" --> Nummer ab jetzt identisch mit eigentlicher Nummer des Knotens
        if (!gefunden) Nummer++;   // neuer Knoten wurde ermittelt
        // Once the target is seen the counter freezes, so Nummer ends as its 1-based in-order
        // rank. The traversal still visits the rest of the tree.
        if (einKnoten == einBaum) gefunden = true;  // aktuellen Knoten gefunden
        // behandle alle (gedachten) Knoten rechts von "Nummer"
        if (einBaum.getRechts() != null)
            bestimmeNummer(einKnoten, einBaum.getRechts());
    }

    private int gibNummer(Knoten einKnoten){
        // Nummer and gefunden are shared fields, so they must be reset before every lookup. Each
        // lookup walks the whole tree, which makes a full redraw quadratic in the node count.
        Nummer = 0;
        gefunden = false;
        bestimmeNummer(einKnoten, einBinBaum.getWurzel());  // rekursiver Aufruf
        return Nummer;
    }

    private int xPos(int Nr){
        // Centres the node in its column. With width 400 and 4 nodes AbstandX is 100, so rank 1
        // sits at x = 50 and rank 4 at x = 350.
        return (int)(Nr*AbstandX - AbstandX/2);
    }

    private int yPos(int Tiefe){
        // With AbstandY 40, depth 0 is at y = 20 and depth 2 at y = 100.
        return (int)(Tiefe*AbstandY + 20);
    }





    private double textWidth(Font font, String s){
        Text text = new Text(s);
        text.setFont(font);
        return text.getBoundsInLocal().getWidth();
    }

    private double textHeight(Font font, String s){
        Text text = new Text(s);
        text.setFont(font);
        return text.getBoundsInLocal().getHeight();
    }


    private void berechneAbstandX(){
        // Ermittle Anzahl der Knoten für das Berechnen des Abstands zwischen den Knoten:
        int Anzahl = einBinBaum.getAnzahl();
        if (Anzahl == 0) Anzahl = 1;       // um eine Division durch 0 zu vermeiden
        // Ranks run from 1 to Anzahl, so Anzahl columns exactly fill the canvas width.
        AbstandX = getWidth() / Anzahl;        // berechne Abstand zwischen den Knoten
    }

    private void zeichneRaster(GraphicsContext gc){
        int i;
        double Breite = getWidth();
        double Höhe = getHeight();
        int Anzahl = einBinBaum.getAnzahl();
        // Anzahl + 1 lines, so both outer column edges are drawn.
        for (i = 0 ; i <= Anzahl ; i++){
            // Zeichne die vertikale Hilfslinien:
            gc.strokeLine((int)(i*AbstandX), 0, (int)(i*AbstandX), Höhe);
        }
        for (double y = 0 ; y < Höhe ; y += AbstandY){
            // Zeichne die horizontalen Hilfslinien:
            gc.strokeLine(0, y, Breite, y);
        }
    }

    private void zeigeKnoten(Knoten einKnoten, int Nr, int Tiefe){
        GraphicsContext gc = this.getGraphicsContext2D();

        // Bestimme Position fürs Zeichnen des Knotens:
        int x1 = xPos(Nr);
        int y1 = yPos(Tiefe);
        int y2 = yPos(Tiefe+1);

        // Linie nach links:
        gc.setLineWidth(1);
        if (einKnoten.getLinks() != null){
            int NrL = gibNummer(einKnoten.getLinks());
            gc.strokeLine(x1, y1, xPos(NrL), y2);
            // Knoten links vom aktuellen Knoten zeichnen
            zeigeKnoten(einKnoten.getLinks(), NrL, Tiefe+1);
        }

        // Linie nach rechts:
        if (einKnoten.getRechts() != null){
            int NrR = gibNummer(einKnoten.getRechts());
            gc.strokeLine(x1, y1, xPos(NrR), y2);
            // Knoten rechts vom aktuellen Knoten zeichnen
            zeigeKnoten(einKnoten.getRechts(), NrR, Tiefe+1);
        }

        // Zeichne den aktuellen Knoten:
        double Width = textWidth(gc.getFont(),"" + einKnoten.getZahl()) + 0.9;
        // Height is measured on "A" rather than the number, so all nodes share one height whatever
        // their digits.
        double Height = textHeight(gc.getFont(),"A") + 0.9;
        double b = Width + 16;          // extra Breite
        double h = Height + 16;         // extra Höhe
        // Width grows with the digit count: short numbers still get a circle, long ones an
        // ellipse.
        if (b < h) b = h;               // Knoten kreisförmig machen

        if (einKnoten == einBinBaum.getCursor())
            gc.setFill(CursorColor);
        else
            gc.setFill(Color.WHITE);

        // The node is drawn after its subtrees and after the path, so its filled oval covers the
        // line ends meeting at its centre.
        gc.fillOval(x1-b/2, y1-h/2, b, h);
        gc.setStroke(Color.BLACK);
        gc.strokeOval(x1-b/2, y1-h/2, b, h);
        gc.setFill(Color.BLACK);
        gc.fillText("" + einKnoten.getZahl(), x1-Width/2, y1+Height/2-2);
    }

    private void zeigePfad(Knoten einKnoten, int Nr, int Tiefe) {
        GraphicsContext gc = this.getGraphicsContext2D();

        // Recursion stops at the Cursor, and nothing is drawn when there is no Cursor.
        if (einKnoten == einBinBaum.getCursor() || einBinBaum.getCursor() == null)
            return;

        gc.setLineWidth(3);

        // Bestimme Position fürs Zeichnen des Knotens:
        int x1 = xPos(Nr);
        int y1 = yPos(Tiefe);
        int y2 = yPos(Tiefe + 1);

        // Follows the insertion rule, with equal values continuing right, so the path reaches the
        // Cursor node even with duplicates.
        if (einBinBaum.getCursor().getZahl() < einKnoten.getZahl()) {
            // Linie nach links:
            int NrL = gibNummer(einKnoten.getLinks());

            gc.strokeLine(x1, y1, xPos(NrL), y2);

            zeigePfad(einKnoten.getLinks(), NrL, Tiefe + 1);
        } else {
            // Linie nach rechts:
            int NrR = gibNummer(einKnoten.getRechts());

            gc.strokeLine(x1, y1, xPos(NrR), y2);

            zeigePfad(einKnoten.getRechts(), NrR, Tiefe + 1);
        }
    }

    public void zeichneBaum(){
        int Nr;
        GraphicsContext gc = this.getGraphicsContext2D();
        Font aFont = gc.getFont();                              // Font ermitteln
        // Keeps the current font family and only applies FontSize.
        gc.setFont(new Font(aFont.getName(), FontSize));         // neue Font-Größe einstellen
        gc.clearRect(0, 0, this.getWidth(), this.getHeight());
        gc.strokeRect(0, 0, this.getWidth(), this.getHeight());

        berechneAbstandX();
        if (Raster)
            zeichneRaster(gc);

        if (einBinBaum.getAnzahl() > 0){
            // Ermittle Wurzel-Nummer:
            Nr = gibNummer(einBinBaum.getWurzel());

            // Pfad zum Cursor, dann Wurzel-Knoten und alle Kind-Knoten zeichnen:
            zeigePfad(einBinBaum.getWurzel(), Nr, 0);
            // The path is drawn first, so the nodes are painted over it.
            zeigeKnoten(einBinBaum.getWurzel(), Nr, 0);
        }
    }

}
