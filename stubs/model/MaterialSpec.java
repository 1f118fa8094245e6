// Stand-in for libGDX's ObjLoader material (package-private in gdx): the values read from a .mtl
// file, built into a ModelMaterial.
package model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.model.data.ModelMaterial;
import com.badlogic.gdx.graphics.g3d.model.data.ModelTexture;
import com.badlogic.gdx.utils.Array;

public class MaterialSpec {
    public String name = "default";
    public Color ambient;
    public Color diffuse = Color.WHITE;
    public Color specular = Color.WHITE;
    public float opacity = 1.0f;
    public float shininess;
    public String alphaTexture;
    public String ambientTexture;
    public String diffuseTexture;
    public String shininessTexture;
    public String specularTexture;

    public ModelMaterial build() {
        ModelMaterial material = new ModelMaterial();
        material.id = name;
        material.ambient = ambient == null ? null : new Color(ambient);
        material.diffuse = new Color(diffuse);
        material.specular = new Color(specular);
        material.opacity = opacity;
        material.shininess = shininess;
        addTexture(material, alphaTexture, ModelTexture.USAGE_TRANSPARENCY);
        addTexture(material, ambientTexture, ModelTexture.USAGE_AMBIENT);
        addTexture(material, diffuseTexture, ModelTexture.USAGE_DIFFUSE);
        addTexture(material, shininessTexture, ModelTexture.USAGE_SHININESS);
        addTexture(material, specularTexture, ModelTexture.USAGE_SPECULAR);
        return material;
    }

    private static void addTexture(ModelMaterial material, String fileName, int usage) {
        if (fileName == null) {
            return;
        }
        ModelTexture texture = new ModelTexture();
        texture.usage = usage;
        texture.fileName = fileName;
        if (material.textures == null) {
            material.textures = new Array<>(1);
        }
        material.textures.add(texture);
    }
}
