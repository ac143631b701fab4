// Stand-in for the update server: serves the latest release it is given as JSON at the update URL.
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL

class UpdateServer(url: URL, versionCode: Int, versionName: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply {
        createContext(url.path) { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("""{"versionCode":$versionCode,"versionName":"$versionName"}""".toByteArray()) }
        }
        start()
    }

    override fun close() = server.stop(0)
}
