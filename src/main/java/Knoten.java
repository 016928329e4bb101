/**
 * Knoten des Binärbaums: eine Zahl und die Verweise auf den linken und rechten Teilbaum.
 */
public class Knoten {
    private int Zahl;
    private Knoten Links = null;
    private Knoten Rechts = null;

    public Knoten(int Zahl){
        this.Zahl = Zahl;
    }

    public int getZahl(){
        return Zahl;
    }

    public void setZahl(int ZahlNeu){
        Zahl = ZahlNeu;
    }

    public Knoten getLinks(){
        return Links;
    }

    public void setLinks(Knoten LinksNeu){
        Links = LinksNeu;
    }

    public Knoten getRechts(){
        return Rechts;
    }

    public void setRechts(Knoten RechtsNeu){
        Rechts = RechtsNeu;
    }

    public boolean istBlatt(){
        // kein Kind
        return Links == null && Rechts == null;
    }

    public boolean hatEinenTeilbaum(){
        // genau ein Kind
        return (Links == null) != (Rechts == null);
    }

    public Knoten gibKopie(){
        // Kopiert den Knoten mit beiden Teilbäumen, die Kopie teilt keinen Knoten mit dem Original
        Knoten Kopie = new Knoten(Zahl);
        if (Links != null) Kopie.setLinks(Links.gibKopie());
        if (Rechts != null) Kopie.setRechts(Rechts.gibKopie());
        return Kopie;
    }
}
