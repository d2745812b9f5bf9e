package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Графический объект
 */
public class GameObject {
	/** Название объекта. */
	String name;
	/** Флаг, который определяет возможность использования объекта. */
	boolean visible;
	/** Слой, на котором располагается объект. */
	int layer;
	/** Тип объекта. */
	int type;
	/** Параметры для метода. */
	int[] params;
	/** Координаты. */
	int x, /*
			 * координата по
			 * х
			 */y; /* координата по y */
	/** Скорость перемещения. */
	int speed;
	/** Источник. */
	ResourceSource source;
	Graphics graphics;
	Widget widget;
	int[] data;
	/** Имя изображения. */
	String key;

	/**
	 * В конструкторе данное графическое значение становится активным.
	 * 
	 * @param name
	 *            название графического объекта
	 * @param source
	 *            источник изображения
	 * @param type
	 *            тип объекта
	 * @param params
	 *            значения, с которыми создается объект
	 */
	public GameObject(final String name, final ResourceSource source,
			final int type, final int[] params) {
		this.name = name;
		this.source = source;
		this.type = type;
		this.params = params;
		this.visible = true;

		// The copy is cached under "original" plus the source path, so objects sharing one source
		// share one cache key.
		this.key = "original" + source.getPath();

		// Only types 0, 3, 4 and 7 do any work; any other type only stores its fields.
		switch (this.type) {
		case 0: {
			// For type 0, params is passed to source.load as the same array, not a copy.
			this.data = params;
			source.load(this.data);
			break;
		}
		case 3: {
			ImageCache.getInstance().put(this.key,
					ImageCache.getInstance().getImage(source.getPath()));
			break;
		}
		case 4: {
			ImageCache.getInstance().put(this.key,
					ImageCache.getInstance().getImage(source.getPath()));
			break;
		}
		case 7: {
			ImageCache.getInstance().put(this.key,
					ImageCache.getInstance().getImage(source.getPath()));
			break;
		}
		}
	}

	/**
	 * В конструкторе данное графическое значение становится активным.
	 * Перегруженный метод.
	 * 
	 * @param name
	 *            название графического объекта
	 * @param g
	 *            используется в качестве фона
	 * @param type
	 *            тип объекта
	 * @param params
	 *            значения, с которыми создается объект
	 * 
	 */
	public GameObject(final String name, final Graphics g, final int type,
			final int[] params) {
		this.name = name;
		this.graphics = g;
		this.type = type;
		this.params = params;
		this.visible = true;
	}

	/**
	 * В конструкторе данное графическое значение становится активным.
	 * Перегруженный метод.
	 * 
	 * @param name
	 *            название графического объекта
	 * @param w
	 *            в качестве элемента формы
	 * @param type
	 *            тип объекта
	 * @param params
	 *            значения, с которыми создается объект
	 */
	public GameObject(final String name, final Widget w, final int type,
			final int[] params) {
		this.name = name;
		this.widget = w;
		this.type = type;
		this.params = params;
		this.visible = true;
	}

	/**
	 * Делает видимым или невидимым в последствии.
	 * 
	 * @param visible
	 *            флаг видимости
	 */
	public final void setVisible(final boolean visible) {
		this.visible = visible;
	}

	/**
	 * Устанавливает скорость перемещения графического объекта.
	 * 
	 * @param speed
	 *            - скорость перемещения
	 */
	public final void setSpeed(final int speed) {
		this.speed = speed;
	}

	/**
	 * Устанавливает слой для объекта.
	 * 
	 * @param layer
	 *            - индекс слоя
	 */
	public final void setLayer(final int layer) {
		this.layer = layer;
	}

	/**
	 * Устанавливает координаты для графического объекта на экране.
	 * 
	 * @param x
	 *            - координата по оси х
	 * @param y
	 *            - координата по оси y
	 */
	public final void setPosition(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Используется в наследуемых классах.
	 */
	public void update() {
	}

	/**
	 * Реализации класса не требуют конструктора.
	 */
	public GameObject() {

	}
	
	/**
	 * Создает трек, билборд или трибуну по имени и добавляет их на сцену.
	 * Для трибуны количество тайлов задается параметром len.
	 * 
	 * @param name
	 *            - track, billboard или grandstand
	 * @param x
	 *            - координата по оси x
	 * @param y
	 *            - координата по оси y
	 * @param len
	 *            - количество тайлов трибуны
	 * @param scale
	 *            - масштаб
	 */
	public static void createObstacle(String name, double x, double y, int len,
			double scale) {
		// A name other than the three known ones keeps the track map and pixel sizes, but loads
		// its own image.
		int[][] map = LevelData.TRACK;
		int tileSize = 32;
		int imageHeight = 32;
		String imageName = "/res/game/images/level1/" + name + ".png";
		// Набор дополнительных отступов от земли
		int deltaY = 0;

		if (!name.equals("track")) {
			if (name.equals("billboard")) {
				map = LevelData.BILLBOARD;
				// The billboard is raised 96 pixels and the grandstand 128 pixels above where the
				// track sits.
				deltaY = 96;
			}
			if (name.equals("grandstand")) {
				// A grandstand is a single row of len copies of its whole image, which serves as
				// the one frame, index 1.
				tileSize = ImageCache.getInstance().getImage(imageName)
						.getWidth();
				imageHeight = ImageCache.getInstance().getImage(imageName)
						.getHeight();
				map = new int[1][len];
				for (int i = map.length - 1; i >= 0; --i) {
					for (int j = map[i].length - 1; j >= 0; --j) {
						map[i][j] = 1;
					}
				}
				deltaY = 128;
			}
			
		}
		Track track = new Track(map[0].length, map.length,
				imageName, tileSize, imageHeight);
		for (int i = map.length - 1; i >= 0; --i) {
			for (int j = map[i].length - 1; j >= 0; --j) {
				track.setTile(j, i, map[i][j]);
			}
		}
		track.setName(name);
		track.getSpeedProfile().setX(x);
		track.getSpeedProfile().setY(y);
		track.getSpeedProfile().setScale(scale);
		// The obstacle is placed so its bottom edge rests deltaY pixels above the bottom of the
		// screen.
		track.setPosition(0, Screen.getInstance().getHeight()
				- track.getHeight() - deltaY);
		EntityRegistry.getInstance().add(track);
		// The same track is registered in both registries, so it is updated and drawn by each.
		SceneRegistry.getInstance().add(track);
	}

}
