// Part of the replacement of the app's backend for this machine (see BackendServer.java).
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import stubserver.Data.Game;
import stubserver.Data.User;

/**
 * The files the data names, served under /files/NAME: images are plain solid-colour PNGs, game
 * packages small placeholder files, HTML games a small page. Uploaded profile photos are kept in
 * memory and served back as they came.
 */
final class Files {

    private final Data data;
    private final Set<String> named = new HashSet<>();
    private final Map<String, Req.Part> uploads = new HashMap<>();
    private int uploadSeq;

    Files(Data data) {
        this.data = data;
        for (User u : data.users) named.add(u.photo);
        for (Game g : data.games) {
            named.add(g.thumb);
            named.add(g.file);
        }
        for (Data.Note n : data.notifications) named.add(n.image);
        for (Data.Build b : data.builds) named.add(b.file);
    }

    /** Keeps an uploaded photo under a new name and returns that name. */
    String upload(String userId, Req.Part photo) {
        String fn = photo.filename == null ? "" : photo.filename;
        String name = "upload-" + userId + "-" + (++uploadSeq) + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
        uploads.put(name, photo);
        return name;
    }

    Api.Res serve(String name, Req r) throws IOException {
        Req.Part up = uploads.get(name);
        if (up != null) return new Api.Res(200, up.type == null || up.type.contains("*") ? "application/octet-stream" : up.type, up.bytes);
        if (!named.contains(name)) return new Api.Res(404, null, Api.map("status", false, "message", "No file " + name));
        if (name.endsWith(".png") || name.endsWith(".jpg")) return new Api.Res(200, "image/png", png(name));
        Game game = data.games.stream().filter(g -> name.equals(g.file)).findFirst().orElse(null);
        String title = game != null ? game.name : name;
        if (name.endsWith(".html")) {
            recordPlay(game, r);
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>Placeholder game page.</p></body></html>";
            return new Api.Res(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        return new Api.Res(200, "application/vnd.android.package-archive",
                ("Placeholder package: " + title + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The app opens an HTML game with user_id, game_id and user_token: that counts as a play. */
    private void recordPlay(Game game, Req r) {
        String userId = r.q("user_id"), token = r.q("user_token");
        for (User u : data.users)
            if (game != null && u.id.equals(userId) && u.token.equals(token) && !u.played.contains(game.id))
                u.played.add(game.id);
    }

    /** A 96x96 PNG of one colour chosen from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0x3ff) / 1024f, 0.55f, 0.85f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
