/**
 * Keeps an unbalanced binary search tree of int values, with smaller values on the left and equal
 * or larger ones on the right, plus a node count and a cursor node. The insert methods walk down
 * from the root to a free child slot and leave the cursor on the new node, and vorhanden moves the
 * cursor to a node it finds. Deletion finds the node by value. It then unlinks a leaf, pulls up
 * the contents of a single child, or overwrites the value with that of the in-order successor and
 * removes the successor. Recursive helpers build traversal strings, counts, the sum and the
 * height, and gibKopie finds the cursor in a copied tree by walking both trees together.
 */
public class BinBaum {
    private Knoten Wurzel = null;
    private Knoten Cursor = null;
    /**
     * Updated by einfügen, einfügen2, löschen and neu. gibTiefe and gibKopie read it instead of
     * counting nodes.
     */
    private int Anzahl = 0;

    public int getAnzahl(){
        return Anzahl;
    }

    public Knoten getWurzel(){
        return Wurzel;
    }

    public Knoten getCursor(){
        return Cursor;
    }

    public void setCursor(Knoten CursorNeu){
        Cursor = CursorNeu;
    }

    public void einfügen(int Zahl){
        Knoten neuKnoten = new Knoten(Zahl);

        if (Wurzel != null){
            // Suche Einfügeposition ausgehend von der Wurzel:
            Knoten aktKnoten = Wurzel;
            // Equal values take the else branch and go right. Inserting 5, 3, 3 makes the second 3
            // the right child of the first 3.
            while (true) {
                // Gehe nach links:
                if (Zahl < aktKnoten.getZahl()){
                    if (aktKnoten.getLinks() == null){
                        aktKnoten.setLinks(neuKnoten);
                        break;  // neuKnoten eingefügt
                    }
                    else
                        aktKnoten = aktKnoten.getLinks();  // gehe weiter nach links
                }
                // Gehe nach rechts:
                else {
                    if (aktKnoten.getRechts() == null){
                        aktKnoten.setRechts(neuKnoten);
                        break;  // neuKnoten eingefügt
                    }
                    else
                        aktKnoten = aktKnoten.getRechts();  // gehe weiter nach rechts
                }
            }
        }
        else{
            // In an empty tree the new node becomes the root, with no search.
            Wurzel = neuKnoten;
        }

        // Anzahl um 1 erhöhen:
        Anzahl++;

        // Cursor zeigt auf neues Element:
        Cursor= neuKnoten;
    }

    /**
     * Like einfügen, but a duplicate is not inserted: then false is returned and nothing changes.
     */
    public boolean einfügen2(int Zahl){
        Knoten neuKnoten = new Knoten(Zahl);
        boolean eingefügt = false;

        if (Wurzel != null){
            // Suche Einfügeposition ausgehend von der Wurzel:
            Knoten aktKnoten = Wurzel;
            while (true) {
                // The duplicate check comes first, so no node is linked in. neuKnoten is then
                // dropped, and Anzahl and Cursor stay as they were.
                if (Zahl == aktKnoten.getZahl()){
                    eingefügt = false;
                    break;  // Zahl kommt schon vor, nicht eingefügt
                }
                // Gehe nach links:
                else if (Zahl < aktKnoten.getZahl()){
                    if (aktKnoten.getLinks() == null){
                        aktKnoten.setLinks(neuKnoten);
                        eingefügt = true;
                        break;  // neuKnoten eingefügt
                    }
                    else
                        aktKnoten = aktKnoten.getLinks();  // gehe weiter nach links
                }
                // Gehe nach rechts:
                else {
                    if (aktKnoten.getRechts() == null){
                        aktKnoten.setRechts(neuKnoten);
                        eingefügt = true;
                        break;  // neuKnoten eingefügt
                    }
                    else
                        aktKnoten = aktKnoten.getRechts();  // gehe weiter nach rechts
                }
            }
        }
        else{
            // Baum war leer, neuer Knoten ist Wurzel
            Wurzel = neuKnoten;
            eingefügt = true;
        }

        if (eingefügt){
            // Anzahl um 1 erhöhen:
            Anzahl++;
            // Cursor zeigt auf neues Element:
            Cursor = neuKnoten;
        }
        return eingefügt;
    }

    private String Inorder(Knoten einKnoten) {
        if (einKnoten == null) return "";
        String links = Inorder(einKnoten.getLinks());
        // The separator is added only when the left part is not empty, so no leading comma
        // appears. For root 5 with children 3 and 8, "3" + ", " + "5" + ", 8" gives "3, 5, 8".
        if (links.length() > 0) links += ", ";

        String Daten = "" + einKnoten.getZahl();
        // Prints each value on standard output as the walk visits it.
        System.out.println("Daten: " + Daten);
        String rechts = Inorder(einKnoten.getRechts());
        if (rechts.length() > 0) rechts = ", " + rechts;

        return links + Daten + rechts;
    }

    public String Inorder() {
        return "Inorder: " + Inorder(Wurzel);
    }

    private String Preorder(Knoten einKnoten) {
        if (einKnoten == null) return "";

        String Daten = "" + einKnoten.getZahl();
        String links = Preorder(einKnoten.getLinks());
        // For root 5 with children 3 and 8 the result is "5, 3, 8".
        if (links.length() > 0) links = ", " + links;
        String rechts = Preorder(einKnoten.getRechts());
        if (rechts.length() > 0) rechts = ", " + rechts;

        return Daten + links + rechts;
    }

    public String Preorder() {
        return "Preorder: " + Preorder(Wurzel);
    }

    private String Postorder(Knoten einKnoten) {
        if (einKnoten == null) return "";

        String links = Postorder(einKnoten.getLinks());
        // Both subtrees come before the node itself. For root 5 with children 3 and 8 the result
        // is "3, 8, 5".
        if (links.length() > 0) links += ", ";
        String rechts = Postorder(einKnoten.getRechts());
        if (rechts.length() > 0) rechts += ", ";

        String Daten = "" + einKnoten.getZahl();

        return links + rechts + Daten;
    }

    public String Postorder() {
        return "Postorder: " + Postorder(Wurzel);
    }

    public boolean vorhanden(int Zahl){
        Knoten aktKnoten = Wurzel;
        while (aktKnoten != null){
            // Uses the same descent as gibKnoten, but a hit also moves Cursor to the node it
            // found.
            if (Zahl < aktKnoten.getZahl())
                aktKnoten = aktKnoten.getLinks();
            else if (Zahl == aktKnoten.getZahl()){
                Cursor = aktKnoten;
                return true;
            }
            else
                aktKnoten = aktKnoten.getRechts();
        }
        return false;
    }

    private int anzahlKnoten(Knoten aktKnoten){
        // 1. Abbruchbedingung: kein Knoten
        if (aktKnoten == null) return 0;
        // 2. Pro Knoten traversieren (Inorder):
        return anzahlKnoten(aktKnoten.getLinks()) +
                1 +
                anzahlKnoten(aktKnoten.getRechts());
    }

    /**
     * Counts by a full traversal, independent of the Anzahl field.
     */
    public int gibAnzahlKnoten(){
        // Anzahl aller Knoten bestimmen (alternativ: Anzahl-Attribut abfragen)
        return anzahlKnoten(Wurzel);
    }

    public int gibAnzahlKanten() {
        // A tree with n nodes has n-1 edges. An empty tree gives -1, which the next line raises to
        // 0.
        int Kanten = gibAnzahlKnoten() - 1;
        if (Kanten < 0) Kanten = 0;
        return Kanten;
    }

    private int anzahlBlätter(Knoten einKnoten){
        // 1. Abbruchbedingung: kein Knoten oder Blatt
        if (einKnoten == null)
            return 0;
        // A node with no children counts as one leaf, so a tree holding only its root has one
        // leaf.
        if (einKnoten.getLinks() == null && einKnoten.getRechts() == null)
            return 1;
        // 2. Blätter unterhalb des Knoten (Postorder):
        return anzahlBlätter(einKnoten.getLinks()) +
                anzahlBlätter(einKnoten.getRechts());
    }

    public int gibAnzahlBlätter(){
        // Anzahl aller Blätter bestimmen
        return anzahlBlätter(Wurzel);
    }

    private int gibAnzahlGeradeZahlen(Knoten einKnoten){
        // 1. Abbruchbedingung: kein Knoten
        if (einKnoten == null) return 0;
        // 2. Ermittle Anzahl der geraden Zahlen in den Teilbäumen
        if (einKnoten.getZahl()%2 == 0) { // gerade Zahl?
            return 1 + gibAnzahlGeradeZahlen(einKnoten.getLinks()) +
                    gibAnzahlGeradeZahlen(einKnoten.getRechts());
        }
        else{    // ungerade Zahl nicht mitzählen:
            return gibAnzahlGeradeZahlen(einKnoten.getLinks()) +
                    gibAnzahlGeradeZahlen(einKnoten.getRechts());
        }
    }

    public int gibAnzahlGeradeZahlen(){
        return gibAnzahlGeradeZahlen(Wurzel);
    }


    /**
     * Drops the reference to the root, which resets the tree to empty.
     */
    public void neu(){
        Wurzel = null;
        Cursor = null;
        Anzahl = 0;
    }

    public int gibSumme(){
        return Summe(Wurzel);
    }

    private int Summe(Knoten einKnoten){
        if (einKnoten == null) return 0;
        // Uses int arithmetic, so a total beyond Integer.MAX_VALUE wraps around.
        return einKnoten.getZahl() + Summe(einKnoten.getLinks()) + Summe(einKnoten.getRechts());
    }

    public boolean löschen(int Zahl){

        // With duplicates, the descent stops at the first match, which is the topmost equal node.
        Knoten löschKnoten = gibKnoten(Zahl);
        if (löschKnoten != null){

            // Fall 1: Blatt löschen
            if (löschKnoten.istBlatt())
                löscheBlatt(löschKnoten);

            // Fall 2: Knoten löschen mit einem Teilbaum
            else if (löschKnoten.hatEinenTeilbaum())
                löscheKnotenMitEinemTeilbaum(löschKnoten);

            // Fall 3: Knoten löschen mit zwei Teilbäumen
            else
                löscheKnotenMitZweiTeilbäumen(löschKnoten);

            // Each of the three cases removes exactly one node object, so the count drops by one.
            Anzahl--;
            return true;
        }
        else
            return false;
    }


    public void löscheBlatt(Knoten Blatt){

        Knoten Elternteil = gibElternteil(Blatt);

        // A null parent means the leaf is the root, and so the tree's only node.
        if (Elternteil == null){
            // Sonderfall: Wurzel löschen
            Wurzel = null;
            Cursor = null;
        }
        else{
            // A cursor on the removed leaf moves to its parent so that it keeps pointing into the
            // tree.
            if (Cursor == Blatt)  Cursor = Elternteil;
            // Compares by reference to decide which child slot to clear.
            if (Elternteil.getLinks() == Blatt)
                Elternteil.setLinks(null);
            else
                Elternteil.setRechts(null);
        }
    }

    private Knoten gibKnoten(int Zahl){
        Knoten aktKnoten = Wurzel;

        while (aktKnoten != null){
            if (aktKnoten.getZahl() == Zahl)
                return aktKnoten;
            else if (Zahl < aktKnoten.getZahl()){
                aktKnoten = aktKnoten.getLinks();
            }
            else{
               aktKnoten = aktKnoten.getRechts();
            }
        }
        return null;
    }

    /**
     * Returns the in-order successor, the leftmost node of the right subtree. Expects a node with
     * a right child. For root 5 with right child 8, whose left child is 6, it returns 6.
     */
    public Knoten nächstGrössererKnoten(Knoten einKnoten){
        // starte rechts:
        einKnoten = einKnoten.getRechts();
        // gehe nach links, bis Knoten ohne linken Teilbaum gefunden
        while (einKnoten.getLinks() != null){
            einKnoten = einKnoten.getLinks();
        }
        return einKnoten;
    }

    /**
     * Mirror image of nächstGrössererKnoten. Returns the rightmost node of the left subtree and
     * expects a left child.
     */
    public Knoten nächstKleinererKnoten(Knoten einKnoten){
        // starte links:
        einKnoten = einKnoten.getLinks();
        // gehe nach rechts bis Knoten ohne rechten Teilbaum gefunden
        while (einKnoten.getRechts() != null){
            einKnoten = einKnoten.getRechts();
        }
        return einKnoten;
    }


    public void löscheKnotenMitEinemTeilbaum(Knoten einKnoten){
        // Fall 1: einKnoten hat nur linken Teilbaum
            if (einKnoten.getLinks() != null){
                // Cursor auf dem übernommenen Kind bleibt im Baum
                if (Cursor == einKnoten.getLinks()) Cursor = einKnoten;
                // The child's value and links are copied into einKnoten, so the parent's link
                // stays valid and the child object drops out. setLinks comes last because the line
                // before still reads the old left child.
                einKnoten.setZahl(einKnoten.getLinks().getZahl());
                einKnoten.setRechts(einKnoten.getLinks().getRechts());
                einKnoten.setLinks(einKnoten.getLinks().getLinks());
            }
            // Fall 2: einKnoten hat nur rechten Teilbaum
            else{
                if (Cursor == einKnoten.getRechts()) Cursor = einKnoten;
                // The same pull-up as above with sides swapped. setRechts comes last because the
                // line before still reads the old right child.
                einKnoten.setZahl(einKnoten.getRechts().getZahl());
                einKnoten.setLinks(einKnoten.getRechts().getLinks());
                einKnoten.setRechts(einKnoten.getRechts().getRechts());
            }
    }

    private void löscheKnotenMitZweiTeilbäumen(Knoten einKnoten){

        // Ersetze die Daten des Knotens durch den "nächst_grösseren" Knoten
        Knoten nächsterKnoten = nächstGrössererKnoten(einKnoten);
        // The successor has no left child, so it is either a leaf or has only a right subtree. The
        // two branches below cover both cases.
        einKnoten.setZahl(nächsterKnoten.getZahl());

        if (nächsterKnoten.istBlatt())
            löscheBlatt(nächsterKnoten);
        else
            löscheKnotenMitEinemTeilbaum(nächsterKnoten);
    }

    public Knoten gibElternteil(Knoten einKnoten){
        // Sonderfall einKnoten == Wurzel
        if ((Wurzel == null) || (einKnoten == Wurzel))
            return null;
        Knoten Elternteil = Wurzel;
        // Descends by value until either child is einKnoten by identity. Equal values go right, as
        // in einfügen, so duplicates are reached. Expects einKnoten to be in the tree.
        while (Elternteil.getLinks() != einKnoten && Elternteil.getRechts() != einKnoten){
            // element befindet sich im linken Teilbaum?
            if (einKnoten.getZahl() < Elternteil.getZahl())
                Elternteil = Elternteil.getLinks();
            else
                Elternteil = Elternteil.getRechts();
        }
        return Elternteil;
    }

    private int Höhe (Knoten einKnoten){
        // 1. Abbruchbedingung: kein Knoten
        if (einKnoten == null) return -1;
        // 2. Ermittle das Maximum der beiden Teilbaum-Höhen
        int HöheLinks = Höhe(einKnoten.getLinks());
        int HöheRechts = Höhe(einKnoten.getRechts());
        // An empty subtree counts as -1, so a leaf has height 0. Root 5 with child 3 gives 1.
        return Math.max(HöheLinks, HöheRechts) + 1;      // eigene Höhe
    }

    public int gibHöhe(){
        return Höhe(Wurzel);
    }

    public int gibTiefe() {
        // With zero or one node the depth is 0. Otherwise the loop counts parent steps from the
        // cursor up to the root: a cursor on 3 under root 5 gives 1.
        if (Anzahl <= 1) return 0;
        Knoten aktKnoten = Cursor;
        int t = 0;
        while (aktKnoten != Wurzel) {
            aktKnoten = gibElternteil(aktKnoten);
            t++;
        }
        return t;
    }

    public BinBaum gibKopie(){
        BinBaum einBinBaum = new BinBaum();

        // The copy takes over the count. Its root comes from Knoten.gibKopie.
        einBinBaum.Anzahl = Anzahl;
        if (Anzahl > 0){
            einBinBaum.Wurzel = Wurzel.gibKopie();
            // Finds the copy's node at the same position as the original cursor.
            einBinBaum.Cursor = gibCursor(Wurzel, einBinBaum.Wurzel);
        }
        return einBinBaum;
    }


    public Knoten gibCursor(Knoten K1, Knoten K2){

        if (Cursor == null)
            return null;

        // Steps K1 through this tree and K2 through the copy in the same direction each time.
        // Larger values go left, everything else goes right, matching where einfügen places equal
        // values. Expects Cursor below K1 and the copy to have the same shape.
        while (K1 != Cursor){
            if (K1.getZahl() > Cursor.getZahl()){
                K1 = K1.getLinks();
                K2 = K2.getLinks();
            }
            else{
                K1 = K1.getRechts();
                K2 = K2.getRechts();
            }
        }
        return K2;
    }




}
