/*
 * Drives the plug-in through a Server holding players Ana and Bruno, whose construction runs
 * onEnable, then dispatches command lines and checks the text printed to System.out, which is
 * captured in a buffer that has() clears before each command. Only Ana holds lanuncios.admin, so
 * Bruno's lines exercise refusals.
 */
package com.norrono.low5tar.forestanuncios;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

/** Each job, through the stand-in server that loads the plug-in. */
public class ForestAnunciosTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Paths.get("plugins/ForestAnuncios/config.yml");
	private Server server;

	@Before
	public void iniciar() throws Exception {
		// Deleting config.yml before the server starts makes saveDefaultConfig copy the bundled
		// file, so every test begins from the same announcements.
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true));
		server = new Server("Ana", "Bruno");
		server.getPlayer("Ana").permissions.add("lanuncios.admin");
	}

	@After
	public void desligar() throws Exception {
		server.disable();
		Files.deleteIfExists(config);
		// Runs after disable, so onDisable must have cancelled the timer and nulled the static
		// iTask, which a later test would otherwise inherit.
		assertNull(ForestAnuncios.iTask);
	}

	private void has(String line, String text) throws Exception {
		out.reset();
		server.dispatch(line);
		assertTrue(out.toString().contains(text));
	}

	@Test
	public void arranqueEPermissao() throws Exception {
		assertTrue(Files.exists(config));
		has("Bruno: anuncios", "Versão §c1.0");
		has("Bruno: anuncios ajuda", "não tem permissão");
		has("Ana: anuncios ajuda", "/anuncios parar");
		has("anuncios x", "Uso incorreto.");
	}

	@Test
	public void listaEReload() throws Exception {
		has("anuncios lista activos", "boasvindas§e,§f regras\n");
		has("anuncios lista", "Uso incorreto");
		has("anuncios lista x", "Uso incorreto");
		// This file sets no activos, so after reload the active list is empty.
		Files.write(config, "aleatorio: true\nanuncios: {novo: [x]}".getBytes());
		has("anuncios reload", "recarregado");
		assertTrue(ForestAnuncios.random);
		has("anuncios lista todos", "novo");
		has("anuncios lista activos", "Nenhum");
	}

	@Test
	public void enviar() throws Exception {
		has("anuncios enviar bruno boasvindas", "[Bruno] §eOlá §fBruno");
		assertFalse(out.toString().contains("[Ana]"));
		has("anuncios enviar Zed boasvindas", "Zed §cnão está online");
		has("anuncios enviar Bruno x", "Não existe");
		has("anuncios enviar Bruno", "Uso incorreto");
	}

	@Test
	public void anunciar() throws Exception {
		has("anuncios anunciar boasvindas", "[Bruno] §eOlá §fBruno");
		has("anuncios anunciar boasvindas Ana", "[Bruno] §eOlá §fAna");
		has("anuncios anunciar x", "Não existe");
		has("anuncios anunciar", "Uso incorreto");
	}

	@Test(timeout = 9000)
	public void intervalo() throws Exception {
		has("anuncios parar", "parados");
		has("anuncios parar", "Não existem");
		Files.write(config, "intervalo: 1\nactivos: [a, b]\nanuncios: {a: ['%player%'], b: [b]}".getBytes());
		server.dispatch("anuncios reload");
		has("anuncios iniciar", "iniciados");
		has("anuncios iniciar", "Já existem");
		out.reset();
		// With intervalo 1, aleatorio absent and activos a then b, the timer sends a, b, a in turn
		// to each player, in name order from the server's sorted map.
		String ordem = "[Ana] Ana\n[Bruno] Bruno\n[Ana] b\n[Bruno] b\n[Ana] Ana\n";
		while (out.size() < ordem.length()) {
			Thread.sleep(100);
		}
		assertTrue(out.toString().startsWith(ordem));
	}
}
