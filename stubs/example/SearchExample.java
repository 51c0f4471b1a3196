package example;

import dev.architectury.networking.NetworkManager;
import indi.etern.musichud.MusicHud;
import indi.etern.musichud.client.ui.pages.SearchView;
import indi.etern.musichud.network.requestResponseCycle.SearchRequest;

/** The game's part: starts the mod, searches as the joined player, prints what the search page shows. */
public class SearchExample {
    public static void main(String[] args) throws InterruptedException {
        MusicHud.init();
        NetworkManager.sendToServer(new SearchRequest(args[0]));
        while (SearchView.getInstance().getResult() == null) {
            Thread.sleep(50);
        }
        SearchView.getInstance().getResult().forEach(song -> System.out.println(song.id() + " " + song.name()));
    }
}
